/*
 * Holds vertex positions as three floats each and points OpenGL's vertex array at them, from a
 * buffer object or from client memory.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

import jjdh.java.math.Point3D;

public class VertexBuffer extends FloatBlockBuffer {

	public VertexBuffer(int n) {
		super(n);
	}

	@Override
	public final int getBlockSize() {
		return 3;
	}
	
	public Point3D get(int index) {
		// Index 2 reads floats 6, 7 and 8.
		index *= 3;
		return new Point3D(buffer.get(index), buffer.get(index+1),
				buffer.get(index+2));
	}

	public void enable(GL gl) {
		if (isVBO) {
			gl.glEnableClientState(GL.GL_VERTEX_ARRAY);

			gl.glBindBufferARB(GL.GL_ARRAY_BUFFER, vboIndex);
			gl.glVertexPointer(3, GL.GL_FLOAT, 0, 0L);
		} else {
			// Rewinding makes the pointer start at the first float.
			buffer.rewind();
			gl.glVertexPointer(3, GL.GL_FLOAT, 0, buffer);
		}
	}

	public void disable(GL gl) {
		// The job turns the vertex array state off after all buffers are disabled.
		if (isVBO) {
			gl.glBindBufferARB(GL.GL_ARRAY_BUFFER, 0);
		}
	}

}
