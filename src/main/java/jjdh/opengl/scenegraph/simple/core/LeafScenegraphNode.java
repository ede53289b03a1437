/*
 * Base class for nodes without children. It reports an empty child list and leaf status, and its
 * render does nothing unless a subclass overrides it.
 */
package jjdh.opengl.scenegraph.simple.core;

import dh.java.math.graph.AbstractTreeNode;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.media.opengl.GL;

public class LeafScenegraphNode extends AbstractTreeNode<ScenegraphNode> implements ScenegraphNode {
	
	@Override
	public List<ScenegraphNode> getChilds() {
		return Collections.emptyList();
	}
	
	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
	public Iterator<ScenegraphNode> iterator() {
		// Iterating a leaf yields exactly this node once.
		return Collections.singletonList((ScenegraphNode)this).iterator();
	}

	@Override
	public void render(GL gl) {
		
	}
}
