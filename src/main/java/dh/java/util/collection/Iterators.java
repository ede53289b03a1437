/*
 * Drains an iterator into a new ArrayList in iteration order, optionally keeping only the elements
 * the filter accepts.
 */
package dh.java.util.collection;

import dh.java.util.logic.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Iterators
{

	public static final <T> List<T> asList(Iterator<? extends T> it)
	{
		List<T> tList = new ArrayList<T>();

		while (it.hasNext())
			tList.add(it.next());

		return tList;
	}

	public static final <T> List<T> asList(Iterator<? extends T> it, Filter<? super T> filter)
	{
		List<T> tList = new ArrayList<T>();
		T tmp = null;

		// Every element is consumed, accepted or not, so the iterator is exhausted afterwards.
		while (it.hasNext())
			if (filter.accept(tmp = it.next()))
				tList.add(tmp);

		return tList;
	}

}
