package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class TriangleBuffer extends SpecializedIndexBuffer {

	private int nextI0, nextI1;

	public TriangleBuffer(NormalGenerator generator, int n, int type) {
		super(generator, type);

		// Index count per mode for n triangles: a list needs 3 per triangle, a strip or fan 3 +
		// (n-1); for n = 4 that is 12 or 6.
		switch (super.glMode) {
		case GL.GL_TRIANGLES:
			recreateIntegerBuffer(n * 3);
			break;
		case GL.GL_TRIANGLE_STRIP:
			recreateIntegerBuffer(3 + (n - 1) * 1);
			break;
		case GL.GL_TRIANGLE_FAN:
			recreateIntegerBuffer(3 + (n - 1) * 1);
			break;
		default:
			throw new IllegalArgumentException(
					"Expecting GL_TRIANGLES or GL_TRIANGLE_STRIP or GL_TRIANGLE_FAN");
		}
	}

	public void putTriangle(int i0, int i1, int i2) {
		if (glMode == GL.GL_TRIANGLES) {
			buffer.put(i0).put(i1).put(i2);
			generator.putNormal(i0, i1, i2);
		} else {

			// In strip and fan mode the three-index call is allowed only as the first triangle.
			if (buffer.position() != 0) {
				throw new IllegalArgumentException(
						"GLTriangleBuffer is in wrong Mode for this operation");
			}

			buffer.put(i0).put(i1).put(i2);

			generator.putNormal(i0, i1, i2);

			// Keep the two indices the next single-index call will reuse: a fan keeps its hub i0
			// and the last vertex.
			if (glMode == GL.GL_TRIANGLE_FAN) {
				nextI0 = i0;
				nextI1 = i2;
			} else {
				// In a strip the order is swapped so the second triangle keeps the winding of the
				// first.
				nextI0 = i2;
				nextI1 = i1;
			}
		}
	}

	/**
	 * Adds one index to a strip or fan begun with the three-index call; a plain list is rejected.
	 */
	public void putTriangle(int i1) {
		if (glMode == GL.GL_TRIANGLES || buffer.position() == 0) {
			throw new IllegalArgumentException(
					"GLTriangleBuffer is in wrong Mode for this operation");
		}

		buffer.put(i1);

		generator.putNormal(nextI0, nextI1, i1);

		if (glMode == GL.GL_TRIANGLE_STRIP) {
			// Triangle k of a strip is (k, k+1, k+2) for even k and (k+1, k, k+2) for odd k, so
			// after an even one the new index comes first, after an odd one second.
			if (buffer.position() % 2 == 1)
				nextI0 = i1;
			else
				nextI1 = i1;
		} else {
			nextI1 = i1;
		}

	}
}
