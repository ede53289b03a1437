/*
 * Base class for scene graph nodes that keep an ordered list of child nodes in the inherited
 * childs list and render them in list order. Subclasses wrap renderChildren with their own GL
 * state changes. Iteration uses a depth-first traversal rooted at this node, so it does not stop
 * at the direct children.
 */
package jjdh.opengl.scenegraph.simple.core;

import dh.java.math.graph.AbstractTreeNode;
import dh.java.math.graph.DeepFirstTraversal;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.media.opengl.GL;

public class ContainerScenegraphNode extends AbstractTreeNode<ScenegraphNode> implements ScenegraphNode {

	public ContainerScenegraphNode() {
		
	}
	
	public ContainerScenegraphNode(ScenegraphNode ...nodes) {
		this();
		addAll(nodes);
	}
	
	public void renderChildren(GL gl) {
		for (ScenegraphNode node: childs) {
			node.render(gl);
		}
	}
	
	public void render(GL gl) {
		renderChildren(gl);
	}
	
	public void add(ScenegraphNode node) {
		childs.add(node);
	}
	
	public void addAll(ScenegraphNode ...nodes) {
		Collections.addAll(childs, nodes);
	}
	
	public void addAll(Collection<ScenegraphNode> collection) {
		childs.addAll(collection);
	}
	
	/**
	 * Puts the given container in place of an existing direct child and moves that child into it.
	 * If node is not a direct child, nothing changes. indexOf matches only the first occurrence of
	 * a node that was added twice.
	 */
	public void insert(ContainerScenegraphNode insert, ScenegraphNode node) {
		int location = childs.indexOf(node);
		if (location != -1) {
			insert.add(node);
			childs.set(location, insert);
		}
	}
	
	public Iterator<ScenegraphNode> iterator() {
		return new DeepFirstTraversal<ScenegraphNode>(this);
	}
	
	/**
	 * Shifts the children by pos positions, which changes the draw order; for example [a,b,c] with
	 * pos 1 becomes [c,a,b].
	 */
	public void rotate(int pos) {
		Collections.rotate(childs, pos);
	}
	
	public void shuffle() {
		Collections.shuffle(childs);
	}
	
	public void remove(ScenegraphNode node) {
		childs.remove(node);
	}
}
