/*
 * Shows a scenegraph in a Swing window as a JTree. execute converts the graph recursively into
 * DefaultMutableTreeNodes, each holding its scenegraph node as user object, so the tree's labels
 * come from the nodes' toString.
 */
package jjdh.opengl.exercises.playground.scenegraph;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;

public class TreeViewAction implements ISingularAction
{
	protected ScenegraphNode root;

	public TreeViewAction(final ScenegraphNode root)
	{
		this.root = root;
	}

	public void execute()
	{
		final JFrame frame = new JFrame();

		frame.setTitle("A Sceengraph");
		// Closing the window disposes only this frame and does not end the program.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(new JScrollPane(new JTree(convert(this.root))));
		frame.pack();
		frame.setVisible(true);
	}

	protected DefaultMutableTreeNode convert(final ScenegraphNode node)
	{
		return convert(node, new DefaultMutableTreeNode());
	}

	protected DefaultMutableTreeNode convert(final ScenegraphNode node, final DefaultMutableTreeNode treeNode)
	{
		treeNode.setUserObject(node);

		// A node reached through two parents is converted once for each path, and the recursion
		// goes as deep as the graph.
		for (final ScenegraphNode child : node.getChilds())
		{
			treeNode.add(convert(child, new DefaultMutableTreeNode()));
		}

		return treeNode;
	}

	public String getDescription()
	{
		return "Shows a sceengraph using JTree.";
	}
}
