/*
 * Common type for all scene graph nodes, which combines tree structure, iteration over nodes and
 * rendering.
 */
package jjdh.opengl.scenegraph.simple.core;

import dh.java.math.graph.TreeNode;

import jjdh.opengl.core.interfaces.Renderable;

public interface ScenegraphNode extends TreeNode<ScenegraphNode>, Iterable<ScenegraphNode>, Renderable {
	
}
