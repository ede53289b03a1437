/*
 * Base for meshes drawn by direct GL calls; dispose frees nothing.
 */
package jjdh.opengl.meshes.core;

import javax.media.opengl.GL;

/**
 * The Class DirectMesh.
 */
public abstract class DirectMesh extends AbstractMesh {

	@Override
	protected abstract void privateRender(GL gl);

	@Override
	public void dispose(GL gl) {
	}
}
