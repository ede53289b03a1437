/*
 * A partition that accepts more elements after creation, from varargs or a collection.
 */
package dh.java.math.algebra.structure.relation;

import java.util.Collection;

public interface GrowingPartition<E> extends Partition<E>
{
	public void addAll(E... es);
	public void addAll(Collection<? extends E> c);
}
