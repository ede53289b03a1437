package dh.java.math.algebra.structure.relation;

import dh.java.util.collection.UnsafeListSet;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * This class uses the relation on each element to find its class by a linear search over the representatives. An
 * element related to none of them starts a new class.
 * 
 * @param <E>
 */
public class StupidPartition<E> extends AbstractPartition<E>
{
	public StupidPartition(EquivalenceRelation<? super E> rel, boolean implicitGrow)
	{
		super(rel,implicitGrow);
		// Natural ordering is used, so elements must be mutually Comparable.
		representatives = new TreeSet<E>();
	}

	public void processNewList(List<E> list)
	{
		for( E o : list )
			add(o);
	}

	protected void add(E o)
	{
		// linear search
		UnsafeListSet<E> cls = null;
		Iterator<E> it = getRepresentativeSystem().iterator();
		// The first related representative decides the class; under an equivalence, at most one
		// can match.
		while( cls == null && it.hasNext() )
		{
			E e = it.next();
			if( relation.related(o,e) )
				cls = mapping.get(e);
		}
		// Wrapping o as a one-element class lets both branches use the shared class helpers.
		UnsafeListSet<E> objList = new UnsafeListSet<E>(o);
		if( cls == null )
			// we found a new class
			super.addNewClass(objList);
		else
			// adding to an old class
			super.addToClass(cls,objList);
	}
}
