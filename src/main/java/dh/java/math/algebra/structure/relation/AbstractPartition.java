/*
 * Keeps a partition of elements into equivalence classes. Mapping sends every added element to the
 * UnsafeListSet that holds its class, and representatives holds one element per class. addAll
 * drops elements that are already mapped and passes the rest to processNewList, which subclasses
 * implement by calling addNewClass or addToClass so that both structures stay in step. Subclasses
 * must set representatives before any element is added, because the constructor leaves it null.
 * Mapping is a TreeMap without a comparator, so elements must be comparable by their natural
 * order.
 */
package dh.java.math.algebra.structure.relation;

import dh.java.util.collection.UnsafeListSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Abstract Partition, to be extended by a specific type of Partition.
 * 
 * @param <E>
 */
public abstract class AbstractPartition<E> implements GrowingPartition<E>, EquivalenceRelation<E>
{
	protected EquivalenceRelation<? super E> relation;
	protected boolean implicitGrow;

	protected SortedMap<E, UnsafeListSet<E>> mapping;
	protected SortedSet<E> representatives;

	public AbstractPartition(EquivalenceRelation<? super E> relation, boolean implicitGrow)
	{
		this.relation = relation;
		this.implicitGrow = implicitGrow;
		mapping = new TreeMap<E, UnsafeListSet<E>>();
	}

	public Set<E> getSuperset()
	{
		return mapping.keySet();
	}

	public EquivalenceClass<E> getEquivalenceClass(E element)
	{
		return mapping.get(element);
	}

	public Set<E> getRepresentativeSystem()
	{
		return representatives;
	}

	public Set<EquivalenceClass<E>> getEquivalenceClasses()
	{
		UnsafeListSet<EquivalenceClass<E>> set = new UnsafeListSet<EquivalenceClass<E>>();
		for( E e : representatives )
			set.add(mapping.get(e));
		return set;
	}

	public List<EquivalenceClass<E>> getEquivalenceClassesAsList()
	{
		List<EquivalenceClass<E>> list = new ArrayList<EquivalenceClass<E>>();
		for( E e : representatives )
			list.add(mapping.get(e));
		return list;
	}

	public void addAll(E... es)
	{
		List<E> list = new ArrayList<E>();
		Collections.addAll(list,es);
		// Dropping elements that are already mapped keeps an element from being placed twice
		// across calls. Duplicates within es itself still reach processNewList.
		list.removeAll(mapping.keySet());
		processNewList(list);
	}

	public void addAll(Collection<? extends E> c)
	{
		List<E> list = new ArrayList<E>(c);
		list.removeAll(mapping.keySet());
		processNewList(list);
	}

	public abstract void processNewList(List<E> list);

	protected void addToClass(UnsafeListSet<E> cls, Collection<E> list)
	{
		// it is very implementation dependent that we really removed them from the new list
		list.removeAll(cls);
		cls.unsafeAddAll(list);
		for( E o : list )
			mapping.put(o,cls);
	}

	protected void addNewClass(UnsafeListSet<E> cls)
	{
		// The class's representative joins the representative system, and each member, the
		// representative included, maps to this same class object.
		representatives.add(cls.getRepresentative());
		for( E o : cls )
			mapping.put(o,cls);
	}

	@Override
	public String toString()
	{
		return String.format("[Partition = %s]",getEquivalenceClasses());
	}

	// details with mapping visible
	public String detailedToString()
	{
		StringBuilder sb = new StringBuilder();
		Formatter fmt = new Formatter(sb);
		fmt.format("Partition:%n");
		fmt.format("Superset: %s%n",getSuperset());
		fmt.format("Mapping : %s%n",mapping);
		fmt.format("Classes : %s%n",getEquivalenceClasses());
		fmt.format("Rep     : %s",getRepresentativeSystem());
		return sb.toString();
	}

	public boolean related(E o1, E o2)
	{
		EquivalenceClass<E> cls1 = mapping.get(o1);
		EquivalenceClass<E> cls2 = mapping.get(o2);
		
		// An unknown element has no class. Without implicitGrow the answer comes straight from the
		// relation, and the partition is left unchanged.
		if( cls1 == null || cls2 == null )
		{
			if( !implicitGrow )
				return relation.related(o1,o2);
			// Both elements are added first, then looked up again, so a query can enlarge the
			// partition.
			addAll(o1,o2);
			cls1 = mapping.get(o1);
			cls2 = mapping.get(o2);
		}
		
		return cls1.equals(cls2);
	}

}
