/*
 * Shared comparators: collections by descending size, objects by descending hash code, and
 * equivalence classes by a comparator applied to their representatives.
 */
package dh.java.util.collection;

import dh.java.math.algebra.structure.relation.EquivalenceClass;

import java.util.Collection;
import java.util.Comparator;

/**
 * Stellt verschiedene Standard-Comparator bereit.
 */
public class Comparators
{

	/**
	 * Sizes are never negative, so o2 - o1 cannot overflow; a collection of 5 sorts before one of
	 * 2 because 2 - 5 is negative.
	 */
	private static final Comparator<Collection<Object>>	SIZE_ORDER	= new Comparator<Collection<Object>>()
																		{
																			@Override
																			public int compare(
																					Collection<Object> o1,
																					Collection<Object> o2)
																			{
																				return o2
																						.size()
																						- o1.size();
																			}
																		};

	/**
	 * One stateless instance serves every collection type; the cast is unchecked, but only size()
	 * is ever called on the arguments.
	 */
	@SuppressWarnings("unchecked")
	public static final <A extends Collection<?>> Comparator<A> sizeOrder()
	{
		return (Comparator<A>) SIZE_ORDER;
	}

	private static final Comparator<Object>				HASH_ORDER	= new Comparator<Object>()
																		{
																			@Override
																			public int compare(
																					Object o1,
																					Object o2)
																			{
																				// Arguments are swapped for descending order;
																				// Integer.compare avoids the overflow a subtraction
																				// of two hash codes could hit.
																				return Integer.compare(
																						o2.hashCode(),
																						o1.hashCode());
																			}
																		};

	@SuppressWarnings("unchecked")
	public static final <A> Comparator<A> hashOrder()
	{
		return (Comparator<A>) HASH_ORDER;
	}

	/**
	 * Classes are ordered only by their representatives, so two classes with equal representatives
	 * compare as 0.
	 */
	public static <E> Comparator<EquivalenceClass<E>> wrap(final Comparator<E> comparator)
	{
		return new Comparator<EquivalenceClass<E>>()
		{
			
			@Override
			public int compare(EquivalenceClass<E> o1, EquivalenceClass<E> o2)
			{
				return comparator.compare(o1.getRepresentative(), o2.getRepresentative());
			}
		};
	}

}
