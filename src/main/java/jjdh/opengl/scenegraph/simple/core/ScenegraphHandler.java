/*
 * Sends each visited node to type-specific callbacks. handleAll runs first for every node, and
 * then exactly one of handleSurface, handleVertex or handleRest runs. Because instanceof also
 * matches subclasses, Quad and Triangle go to handleSurface.
 */
package jjdh.opengl.scenegraph.simple.core;

import dh.java.util.logic.Handler;

import javax.media.opengl.GL;

/**
 * Wird der gl-Kontext benoetigt kann dieser Handler verwendet werden.
 */
@Deprecated
public abstract class ScenegraphHandler implements Handler<ScenegraphNode> {

	protected GL gl;
	
	public ScenegraphHandler(GL gl) {
		this.gl = gl;
	}
	
	@Override
	public final void handle(ScenegraphNode node) {
		handleAll(node);
		if (node instanceof Surface) {
			handleSurface((Surface)node);
		} else if (node instanceof Vertex) {
			handleVertex((Vertex)node);
		} else {
			handleRest(node);
		}
	}
	
	public abstract void handleAll(ScenegraphNode node);

	public abstract void handleSurface(Surface node);
	
	public abstract void handleVertex(Vertex node);
	
	public abstract void handleRest(ScenegraphNode node);
}
