package dh.java.math.algebra.structure.relation;

import java.util.Set;

/**
 * A Set with a designated representative element.
 * 
 * @param <E>
 */
public interface EquivalenceClass<E> extends Set<E>
{
	/**
	 * Returns the element that stands for this class among representatives.
	 */
	public E getRepresentative();
}
