/*
 * Builds a small tree of named nodes three levels deep, prints the root's children, then prints
 * every node the depth-first traversal yields from the root.
 */
package dh.java.math.graph;

import java.util.Iterator;

public class TreeTest
{

	protected static class SimpleNode extends AbstractTreeNode<SimpleNode>
	{}

	public static SimpleNode node(String name)
	{
		SimpleNode s = new SimpleNode();
		s.setName(name);
		return s;
	}

	public static void main(String[] args)
	{
		SimpleNode s = node("1");

		s.getChilds().add(node("1.1"));
		s.getChilds().add(node("1.2"));
		s.getChilds().add(node("1.3"));

		// Index 1 is the second child added, node 1.2, which gets its own children; 1.2.2 is
		// picked the same way below.
		SimpleNode s2 = s.getChilds().get(1);
		s2.getChilds().add(node("1.2.1"));
		s2.getChilds().add(node("1.2.2"));

		SimpleNode s3 = s2.getChilds().get(1);
		s3.getChilds().add(node("1.2.2.1"));
		s3.getChilds().add(node("1.2.2.2"));

		System.out.format("The childs of the Root: %s%n", s.getChilds());

		System.out.format("A deep-first-Traversal of the whole Tree:%n");

		Iterator<SimpleNode> i = new DeepFirstTraversal<TreeTest.SimpleNode>(s);
		while (i.hasNext())
		{
			System.out.println(i.next());
		}

	}
}
