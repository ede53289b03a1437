/*
 * Partitions elements by a comparator, so elements that compare equal share a class.
 * processNewList sorts the new elements and takes each run of equal elements as one group. The
 * group either starts a class or is appended to the class whose representative compares equal to
 * the run's first element.
 */
package dh.java.math.algebra.structure.relation;

import dh.java.util.collection.UnsafeListSet;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class OrderedPartition<E> extends AbstractPartition<E>
{
	protected Comparator<? super E> comparator;

	public OrderedPartition(Comparator<? super E> comp, boolean implicitGrow)
	{
		super(Relations.wrap(comp),implicitGrow);
		representatives = new TreeSet<E>(comp);
		comparator = comp;
	}

	public void processNewList(List<E> list)
	{
		Collections.sort(list,comparator);
		for( int i = 0; i < list.size(); i ++ )
		{
			E e1 = list.get(i);
			int j = i + 1;
			while( j < list.size() && comparator.compare(e1,list.get(j)) == 0 )
				j ++ ;
			List<E> list2 = list.subList(i,j);
			// Setting i to j - 1 makes the loop's increment land on the first element of the next
			// run.
			i = j - 1;
			if( !representatives.contains(e1) )
			{ // we found a new class
				super.addNewClass(new UnsafeListSet<E>(list2));
			}
			else
			{ // adding to an old class
				UnsafeListSet<E> cls = null;
				Iterator<E> it = getRepresentativeSystem().iterator();
				// The loop has no end check because representatives.contains, which uses the same
				// comparator, has already found a matching representative.
				while( cls == null )
				{
					E e2 = it.next();
					if( relation.related(e1,e2) )
						cls = mapping.get(e2);
				}
				super.addToClass(cls,list2);
			}
		}
	}
}
