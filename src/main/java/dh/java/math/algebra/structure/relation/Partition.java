/*
 * Views a partition: its elements, each element's class, all classes, and one representative per
 * class.
 */
package dh.java.math.algebra.structure.relation;

import java.util.Set;

public interface Partition<E>
{
	public Set<E> getSuperset();

	public EquivalenceClass<E> getEquivalenceClass(E element);

	public Set<EquivalenceClass<E>> getEquivalenceClasses();

	public Set<E> getRepresentativeSystem();
}
