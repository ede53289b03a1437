/*
 * A Set backed by an ArrayList, which keeps insertion order and rejects duplicates with a linear
 * contains check, so add costs O(n) and addAll O(n·m). A modifiable flag, fixed at construction,
 * makes every mutator throw UnsupportedOperationException and makes iterator() hand out a
 * read-only iterator.
 */
package dh.java.util.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class ListSet<E> implements Set<E>
{

	/**
	 * Free of duplicates as long as only add and addAll insert; subclasses can write to it
	 * directly.
	 */
	protected final List<E>	list;
	/**
	 * This class has no setter for the flag; the three-argument constructor is the only place here
	 * that can clear it.
	 */
	protected boolean				modifiable	= true;

	/*************************************************
	 * Object-Construction and initialization.
	 *************************************************/

	public ListSet()
	{
		super();

		this.list = new ArrayList<E>();
	}

	public ListSet(Collection<? extends E> c)
	{
		this();

		addAll(c);
	}

	public ListSet(Collection<? extends E> c, boolean modifiable)
	{
		this(c);

		// The flag is set only after this(c) has filled the list, because addAll throws once it is
		// false.
		this.modifiable = modifiable;
	}

	public boolean isModifiable()
	{
		return modifiable;
	}

	/*************************************************
	 * Methods of implemented Interfaces.
	 *************************************************/

	/* (non-Javadoc)
	 * @see java.util.Set#size()
	 */
	@Override
	public int size()
	{
		return list.size();
	}

	/* (non-Javadoc)
	 * @see java.util.Set#isEmpty()
	 */
	@Override
	public boolean isEmpty()
	{
		return list.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.Set#contains(java.lang.Object)
	 */
	@Override
	public boolean contains(Object o)
	{
		return list.contains(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Set#iterator()
	 */
	@Override
	public Iterator<E> iterator()
	{
		// When read-only, the iterator comes from an unmodifiable view, so Iterator.remove throws
		// too instead of bypassing the flag.
		return modifiable ? list.iterator() : Collections.unmodifiableList(list).iterator();
	}

	/* (non-Javadoc)
	 * @see java.util.Set#toArray()
	 */
	@Override
	public Object[] toArray()
	{
		return list.toArray();
	}

	/* (non-Javadoc)
	 * @see java.util.Set#toArray(java.lang.Object[])
	 */
	@Override
	public <T> T[] toArray(T[] a)
	{
		return list.toArray(a);
	}

	/* (non-Javadoc)
	 * @see java.util.Set#add(java.lang.Object)
	 */
	@Override
	public boolean add(E e)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		// The check uses equals and accepts null, so adding null twice returns true and then
		// false.
		if (!list.contains(e))
		{
			list.add(e);
			return true;
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see java.util.Set#addAll(java.util.Collection)
	 */
	@Override
	public boolean addAll(Collection<? extends E> c)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		boolean b = false;

		// b records whether any single add changed the set: with c = [a, a] and an empty set, the
		// first add returns true, the second false, and the result is true.
		for (E e : c)
			b |= add(e);

		return b;
	}

	/* (non-Javadoc)
	 * @see java.util.Set#remove(java.lang.Object)
	 */
	@Override
	public boolean remove(Object o)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		// List.remove deletes only the first equal element, which is enough while the list holds
		// no duplicates.
		return list.remove(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Set#containsAll(java.util.Collection)
	 */
	@Override
	public boolean containsAll(Collection<?> c)
	{
		return list.containsAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Set#retainAll(java.util.Collection)
	 */
	@Override
	public boolean retainAll(Collection<?> c)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		boolean b = false;
		// Removing through the iterator keeps the loop valid; removing from list directly here
		// would throw ConcurrentModificationException.
		ListIterator<E> it = list.listIterator();

		while (it.hasNext())
			if (!c.contains(it.next()))
			{
				it.remove();
				b = true;
			}

		return b;
	}

	/* (non-Javadoc)
	 * @see java.util.Set#removeAll(java.util.Collection)
	 */
	@Override
	public boolean removeAll(Collection<?> c)
	{
		if (!modifiable) throw new UnsupportedOperationException();

		return list.removeAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.Set#clear()
	 */
	@Override
	public void clear()
	{
		if (!modifiable) throw new UnsupportedOperationException();

		list.clear();
	}

	@Override
	public boolean equals(Object o)
	{
		// Equal to any Set with the same elements, whatever its order.
		return o == this || o instanceof Set && ((Set<?>) o).size() == size() && containsAll((Set<?>) o);
	}

	@Override
	public int hashCode()
	{
		// Sum of element hash codes, with null counting as 0, so sets that are equal in any order
		// get the same hash, as the Set contract requires.
		int h = 0;
		for (E e : list)
			h += e == null ? 0 : e.hashCode();
		return h;
	}

	@Override
	public String toString()
	{
		return list.toString();
	}

}
