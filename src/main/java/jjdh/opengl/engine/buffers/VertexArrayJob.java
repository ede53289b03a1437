/*
 * Gathers vertex, texture, color and index buffers plus a list of draw tasks for one mesh. render
 * enables the vertex array state and every buffer, runs the tasks in the order added, then
 * disables the buffers and the vertex array state. Normals come from one shared generator: the
 * vertex buffer is handed to it, index buffers report their faces to it, and compile adds its
 * result as one more buffer.
 */
package jjdh.opengl.engine.buffers;

import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;

import jjdh.opengl.core.interfaces.Renderable;

public class VertexArrayJob implements Renderable {

	protected List<BufferTask> tasks;

	protected List<GLBuffer> buffers;
	protected NormalGenerator generator;

	protected boolean isVBO;

	public VertexArrayJob() {
		isVBO = false;
		tasks = new ArrayList<BufferTask>();
		buffers = new ArrayList<GLBuffer>();
		generator = new NormalGenerator();
	}

	public void enableAutomaticNormals(boolean enabled) {
		generator.setActive(enabled);
	}

	public VertexBuffer createVertexBuffer(int n) {
		// The generator reads positions from this buffer, and a later call replaces it.
		VertexBuffer vBuffer = new VertexBuffer(n);
		generator.setVertexBuffer(vBuffer);
		addBuffer(vBuffer);
		return vBuffer;
	}

	public TextureBuffer createTextureBuffer(int n) {
		TextureBuffer buffer = new TextureBuffer(n);
		addBuffer(buffer);
		return buffer;
	}

	public ColorBuffer createColorBuffer(int n) {
		ColorBuffer buffer = new ColorBuffer(n);
		addBuffer(buffer);
		return buffer;
	}

	public TriangleBuffer createTriangleBuffer(int n, int type) {
		TriangleBuffer buffer = new TriangleBuffer(generator, n, type);
		buffers.add(buffer);
		return buffer;
	}

	public QuadBuffer createQuadBuffer(int n, int type) {
		QuadBuffer buffer = new QuadBuffer(generator, n, type);
		buffers.add(buffer);
		return buffer;
	}

	public void addBuffer(GLBuffer buffer) {
		buffers.add(buffer);
	}
	
	public void addTask(BufferTask task) {
		tasks.add(task);
	}

	public void addTask(IndexBuffer buffer, int mode) {
		tasks.add(new VertexArrayTask(buffer, mode));
	}

	/**
	 * Draws with the mode the buffer was built for, so a TriangleBuffer made with
	 * GL_TRIANGLE_STRIP draws as a strip.
	 */
	public void addTask(SpecializedIndexBuffer buffer) {
		tasks.add(new VertexArrayTask(buffer, buffer.getGLMode()));
	}

	/**
	 * Call after the indices are filled; the generator's result is added only while automatic
	 * normals are on.
	 */
	public void compile() {
		if (generator.isActive()) {
			addBuffer(generator.getResult());
		}
	}

	public void bind(GL gl, boolean vbo) {
		if (vbo) {
			isVBO = true;
			for (GLBuffer buffer : buffers) {
				buffer.bind(gl);
			}
		}
	}

	@Override
	public final void render(GL gl) {
		// Buffer objects and client arrays alike draw from the vertex array state.
		gl.glEnableClientState(GL.GL_VERTEX_ARRAY);

		for (GLBuffer buffer : buffers) {
			buffer.enable(gl);
		}

		for (BufferTask task : tasks) {
			task.execute(gl);
		}

		for (GLBuffer buffer : buffers) {
			buffer.disable(gl);
		}

		gl.glDisableClientState(GL.GL_VERTEX_ARRAY);

	}

}
