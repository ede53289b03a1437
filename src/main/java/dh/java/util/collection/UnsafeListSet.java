/*
 * A ListSet that serves as an equivalence class whose representative is its first element. Its
 * unsafe insertion methods skip the duplicate check.
 */
package dh.java.util.collection;

import dh.java.math.algebra.structure.relation.EquivalenceClass;

import java.util.Collection;

public class UnsafeListSet<E> extends ListSet<E> implements EquivalenceClass<E>
{

	/*************************************************
	 * Object-Construction and initialization.
	 *************************************************/

	public UnsafeListSet()
	{
		super();
	}

	public UnsafeListSet(Collection<? extends E> c)
	{
		super(c);
	}

	public UnsafeListSet(Collection<? extends E> c, boolean modifiable)
	{
		super(c, modifiable);
	}

	public UnsafeListSet(E e)
	{
		unsafeAdd(e);
	}

	/*************************************************
	 * Methods of overridden implemented Interfaces.
	 *************************************************/

	@Override
	public E getRepresentative()
	{
		// Throws IndexOutOfBoundsException when the set is empty, since the list is an ArrayList.
		return list.get(0);
	}

	/**
	 * Appends even when e is already present, so size() then counts the duplicates; the modifiable
	 * flag is still honoured.
	 */
	public void unsafeAdd(E e)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		list.add(e);
	}

	public void unsafeAddAll(Collection<? extends E> c)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		list.addAll(c);
	}
}
