/*
 * Base for tree iterators that keep their position as a stack of child iterators, one per level
 * from the root down. Subclasses supply next() and must pop exhausted levels, since iteration ends
 * exactly when the stack is empty.
 */
package dh.java.math.graph;

import java.util.Iterator;
import java.util.Stack;

public abstract class AbstractTraversal<T extends TreeNode<T>> implements Traversal<T>
{
	/**
	 * The bottom entry is the root level and the top entry is the level being read.
	 */
	protected Stack<Iterator<T>> path = new Stack<Iterator<T>>();

	/*************************************************
	 * Object-Construction and initialization.
	 *************************************************/

	protected AbstractTraversal()
	{}

	/*************************************************
	 * Methods of implemented Interfaces.
	 *************************************************/

	/* (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext()
	{
		return !path.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	@Override
	public abstract T next();

	/* (non-Javadoc)
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		// Stack iterates bottom to top, so a two-level path prints like "true|false|", root level
		// first.
		for (Iterator<T> t : path)
		{
			sb.append(t.hasNext());
			sb.append('|');
		}

		return sb.toString();
	}

}
