/*
 * Supplies ready-made relations and ways to build them: shared instances for equality, equal hash
 * code and equal class, a comparator turned into an equivalence, negation, and short-circuiting
 * and/or. The getPartition overloads choose the implementation by argument type. A Comparator
 * gives an OrderedPartition and an EquivalenceRelation gives a StupidPartition. Overloads that
 * take a collection add it before returning, and those without implicitGrow pass false.
 */
package dh.java.math.algebra.structure.relation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

public class Relations
{
	/**
	 * Raw types let one instance serve every type parameter, and the accessors below cast it
	 * unchecked.
	 */
	private final static EquivalenceRelation EQUALITY = new EquivalenceRelation<Object>()
	{
		public boolean related(Object o1, Object o2)
		{
			// A null first argument throws NullPointerException, while a null second argument is
			// left to the first argument's equals.
			return o1.equals(o2);
		}
	};

	private final static EquivalenceRelation EQUAL_HASH_CODE = new EquivalenceRelation<Object>()
	{
		public boolean related(Object o1, Object o2)
		{
			// Unequal objects may share a hash code, so this can relate objects that equals would
			// keep apart.
			return o1.hashCode() == o2.hashCode();
		}
	};

	private final static EquivalenceRelation EQUAL_CLASS = new EquivalenceRelation<Object>()
	{
		public boolean related(Object o1, Object o2)
		{
			return o1.getClass().equals(o2.getClass());
		}
	};

	private Relations()
	{
	}

	public final static <S> EquivalenceRelation<S> equality()
	{
		return (EquivalenceRelation<S>) EQUALITY;
	}

	public final static <S> EquivalenceRelation<S> equalHashCode()
	{
		return (EquivalenceRelation<S>) EQUAL_HASH_CODE;
	}

	public final static <S> EquivalenceRelation<S> equalClass()
	{
		return (EquivalenceRelation<S>) EQUAL_CLASS;
	}

	public static <S> EquivalenceRelation<S> wrap(final Comparator<? super S> comp)
	{
		return new EquivalenceRelation<S>()
		{
			public boolean related(S o1, S o2)
			{
				// Relates exactly the pairs the comparator ranks equal; for example "Bert" and
				// "bert" under compareToIgnoreCase.
				return comp.compare(o1,o2) == 0;
			}
		};
	}

	public static <S> Relation<S> not(final Relation<? super S> rel)
	{
		return new Relation<S>()
		{
			public boolean related(S o1, S o2)
			{
				return !rel.related(o1,o2);
			}
		};
	}

	public static <S> Relation<S> and(Relation<? super S>... rules)
	{
		// Arrays.asList gives a list view backed by the array, so later changes to the array show
		// in the relation.
		return Relations.<S>and(Arrays.<Relation<? super S>>asList(rules));
	}

	public static <S> Relation<S> and(Collection<Relation<? super S>> rules)
	{
		return binary(rules,true);
	}

	public static <S> Relation<S> or(Relation<? super S>... rules)
	{
		return Relations.<S>or(Arrays.<Relation<? super S>>asList(rules));
	}

	public static <S> Relation<S> or(Collection<Relation<? super S>> rules)
	{
		return binary(rules,false);
	}

	/**
	 * Stops at the first rule whose result differs from the flag and returns that result. If no
	 * rule does, it returns the flag, so an empty collection gives true for and, false for or. The
	 * collection is read on each call, not copied.
	 */
	private static <S> Relation<S> binary(final Collection<Relation<? super S>> rules, final boolean and)
	{
		return new Relation<S>()
		{
			public boolean related(S o1, S o2)
			{
				for( Relation<? super S> rel : rules )
				{
					// For rules that answer true and then false on a pair, and returns false at
					// the second rule, while or returns true at the first.
					if( rel.related(o1,o2) != and )
						return !and;
				}
				return and;
			}
		};
	}

	public static <E> GrowingPartition<E> getPartition(Comparator<? super E> comp,boolean implicitGrow)
	{
		return new OrderedPartition<E>(comp,implicitGrow);
	}

	public static <E> GrowingPartition<E> getPartition(Collection<? extends E> list, Comparator<? super E> comp,boolean implicitGrow)
	{
		// The partition is built empty and then filled through addAll, so the collection is
		// grouped the same way as any later addition.
		GrowingPartition<E> part = getPartition(comp,implicitGrow);
		part.addAll(list);
		return part;
	}

	public static <E> GrowingPartition<E> getPartition(Comparator<? super E> comp)
	{
		return getPartition(comp,false);
	}

	public static <E> GrowingPartition<E> getPartition(Collection<E> list, Comparator<? super E> comp)
	{
		return getPartition(list,comp,false);
	}

	public static <E> GrowingPartition<E> getPartition(EquivalenceRelation<? super E> rel,boolean implicitGrow)
	{
		// Without an order, classes can only be found by testing each representative, so any
		// relation gets the linear-search partition.
		return new StupidPartition<E>(rel,implicitGrow);
	}

	public static <E> GrowingPartition<E> getPartition(Collection<E> list, EquivalenceRelation<? super E> rel,boolean implicitGrow)
	{
		GrowingPartition<E> part = getPartition(rel,implicitGrow);
		part.addAll(list);
		return part;
	}

	public static <E> GrowingPartition<E> getPartition(EquivalenceRelation<? super E> rel)
	{
		return getPartition(rel,false);
	}

	public static <E> GrowingPartition<E> getPartition(Collection<E> list, EquivalenceRelation<? super E> rel)
	{
		return getPartition(list,rel,false);
	}
}
