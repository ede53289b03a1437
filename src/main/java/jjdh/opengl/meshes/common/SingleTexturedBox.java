/*
 * Builds a box mesh from six quads over vertex indices 0 to 23, four per face, then adds them as
 * one draw task to the job and compiles it.
 */
package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.QuadBuffer;

public class SingleTexturedBox extends AbstractTexturedBox {
	public SingleTexturedBox(final float width, final float height, final float thickness) {
		super(width, height, thickness);
		QuadBuffer quads = job.createQuadBuffer(6, GL.GL_QUADS);
		// Alternate faces list their indices in opposite orders, descending then ascending, so
		// neighbouring faces are wound in reverse directions.
		quads.putQuad(3, 2, 1, 0);
		quads.putQuad(4, 5, 6, 7);
		quads.putQuad(11, 10, 9, 8);
		quads.putQuad(12, 13, 14, 15);
		quads.putQuad(19, 18, 17, 16);
		quads.putQuad(20, 21, 22, 23);
		job.addTask(quads);
		job.compile();
	}
}
