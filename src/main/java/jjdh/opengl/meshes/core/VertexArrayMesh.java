/*
 * Base for meshes that keep their geometry in a vertex array job, which subclass constructors fill
 * and compile; rendering and binding pass straight to it.
 */
package jjdh.opengl.meshes.core;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.VertexArrayJob;

/**
 * The Class VertexArrayMesh.
 */
public abstract class VertexArrayMesh extends AbstractMesh {
	
	protected VertexArrayJob job = new VertexArrayJob();
	
	public void bind (GL gl, boolean vbo){
		job.bind(gl, vbo);
	}
			
	@Override
	protected void privateRender(GL gl) {
		job.render(gl);
	}

	@Override
	public void dispose(GL gl) {
	}
}
