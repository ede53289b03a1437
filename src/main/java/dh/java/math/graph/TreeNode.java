/*
 * Self-typed tree node that exposes its ordered children and whether it is a leaf.
 */
package dh.java.math.graph;

import java.util.List;

public interface TreeNode<T extends TreeNode<T>>
{

	public List<T> getChilds();

	public boolean isLeaf();

}
