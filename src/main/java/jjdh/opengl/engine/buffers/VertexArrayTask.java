/*
 * Pairs a renderable with an OpenGL primitive mode, so executing the task draws it in that mode;
 * toString shows the mode number, then the renderable.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class VertexArrayTask implements BufferTask {

	protected GLRenderable renderable;
	protected int glMode;

	public VertexArrayTask(GLRenderable renderable, int mode) {
		this.renderable = renderable;
		this.glMode = mode;
	}

	@Override
	public void execute(GL gl) {
		renderable.draw(gl, glMode);
	}

	@Override
	public String toString() {
		return String.format("%d: %s", glMode , renderable);
	}
}
