package dh.java.math.graph;

import java.util.Collections;
import java.util.EmptyStackException;
import java.util.Iterator;

/**
 * Pre-order walk: a node is returned before its children, and children before the node's later
 * siblings.
 */
public class DeepFirstTraversal<T extends TreeNode<T>> extends AbstractTraversal<T>
{

	protected T next;

	/*************************************************
	 * Object-Construction and initialization.
	 *************************************************/

	public DeepFirstTraversal(T root)
	{
		super();

		// The root is wrapped in a one-element iterator so it is handled like any other sibling
		// list.
		path.push(Collections.singletonList(root).iterator());
	}

	/*************************************************
	 * Methods of implemented Interfaces.
	 *************************************************/

	/* (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	@Override
	public T next()
	{
		Iterator<T> tIter = path.peek();
		T t = tIter.next();

		if (t.isLeaf())
		{
			// After the last sibling of a level, pop every used-up level; popping the root level
			// empties the stack and ends the walk.
			if (!tIter.hasNext())  // The Path leads to a LEAF and the current
			{                                    // Iterator is empty !
				try
				{
					// Emptying the stack makes peek throw EmptyStackException, which is caught
					// below; hasNext() is then false.
					do
					{
						path.pop();
					}
					while (!path.peek().hasNext());   // compute the correct Child-Iterator !
				}
				catch (EmptyStackException e)
				{}
			}
		}
		else
		{
			// The children become the new top level, so they are visited before this node's
			// remaining siblings.
			path.push(t.getChilds().iterator());
		}

		return t;
	}

}
