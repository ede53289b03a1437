/*
 * Iterator over the nodes of a tree of TreeNode; it adds no methods of its own.
 */
package dh.java.math.graph;

import java.util.Iterator;

public interface Traversal<T extends TreeNode<T>> extends Iterator<T>
{
	
	
}
