/*
 * Holds the child list and optional name shared by tree nodes. T is the node's own type, so
 * getChilds hands out the same list that callers change directly. isLeaf reads that list on every
 * call, so adding a child turns a leaf into an inner node at once.
 */
package dh.java.math.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node with a live, mutable list of children and a name, which toString() returns.
 */
public abstract class AbstractTreeNode<T extends TreeNode<T>> implements TreeNode<T>
{

	protected List<T> childs = new ArrayList<T>();

	protected String name;

	@Override
	public List<T> getChilds()
	{
		return childs;
	}

	/**
	 * A node is a leaf exactly when it has no children.
	 */
	@Override
	public boolean isLeaf()
	{
		return getChilds().isEmpty();
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * A node without a name reads as its class name without the package.
	 */
	@Override
	public String toString()
	{
		// For a class named "a.b.Node", the package "a.b" plus one for the dot is cut off, which
		// leaves "Node". A nested class keeps its "Outer$" prefix.
		return name != null ? name : getClass().getName().substring(getClass().getPackageName().length() + 1);
	}

}
