/*
 * Builds one direct float buffer of xyz triples per pyramid slice during init, then draws each
 * buffer as a quad strip from client-side vertex arrays every frame. createPyramidVertices derives
 * the radius and base height of each slice and hands them to createSliceVertices through a fresh
 * GLAttributes object, so the shared attributes stay unchanged.
 */
package jjdh.opengl.exercises.sheet02;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.exercises.sheet02.builder.GLAttributes;

public class Task03VertexArray extends Task03 {

	protected List<FloatBuffer> verticesList;

	/**
	 * Native order matters because the driver reads this memory directly. The float view's
	 * capacity is 2*size, because 8*size bytes hold four bytes per float.
	 */
	protected FloatBuffer createFloatBuffer(int size) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(8 * size);
		byteBuffer.order(ByteOrder.nativeOrder());
		return byteBuffer.asFloatBuffer();
	}

	protected FloatBuffer createSliceVertices(GL gl, GLAttributes attributes,
			float x, float y, float z) {
		int sides = (Integer) attributes.getAttribute("sides");
		float height = (Float) attributes.getAttribute("height");
		float radius = (Float) attributes.getAttribute("radius");

		// Indexed as [side][bottom or top][xyz]. Ring point side sits at angle side*2π/sides, with
		// slice 0 at y and slice 1 at y+height.
		float vertices[][][] = new float[sides][2][3];
		double partialAngle = (2.0 * Math.PI) / sides;

		for (int side = 0; side < sides; side++) {
			float offsetX = radius * (float) Math.sin(side * partialAngle);
			float offsetZ = radius * (float) Math.cos(side * partialAngle);

			for (int slice = 0; slice < 2; slice++) {
				vertices[side][slice][0] = x + offsetX;
				vertices[side][slice][1] = y + slice * height;
				vertices[side][slice][2] = z + offsetZ;
			}
		}

		FloatBuffer vertexList = createFloatBuffer(sides * 2 * 3);

		// Four lead vertices from the first and last ring points come before the loop, so the
		// strip's opening quads join the last side to the first and the ring closes.
		vertexList.put(vertices[0][0]);
		vertexList.put(vertices[0][1]);
		vertexList.put(vertices[sides - 1][1]);
		vertexList.put(vertices[sides - 1][0]);

		for (int side = 0; side < sides; side++) {
			vertexList.put(vertices[side][0]);
			vertexList.put(vertices[side][1]);
		}
		// flip sets the limit to the floats written, (4 + 2*sides)*3, which drawPyramid divides by
		// 3 to get the vertex count.
		vertexList.flip();
		return vertexList;

	}

	protected List<FloatBuffer> createPyramidVertices(GL gl, GLAttributes attributes) {
		int sides = (Integer) attributes.getAttribute("sides");
		int slices = (Integer) attributes.getAttribute("slices");
		float height = (Float) attributes.getAttribute("height");
		float upperRadius = (Float) attributes.getAttribute("upperRadius");
		float lowerRadius = (Float) attributes.getAttribute("lowerRadius");

		// With the defaults, radiusDelta = 8/255 ≈ 0.0314 and heightDelta = 7/256 ≈ 0.0273, so
		// slice 255 gets radius 1 at y ≈ 6.97.
		float radiusDelta = (lowerRadius - upperRadius) / (slices - 1);
		float heightDelta = height / slices;

		attributes = new GLAttributes();
		attributes.setAttribute("sides", sides);
		attributes.setAttribute("height", heightDelta);

		List<FloatBuffer> list = new ArrayList<FloatBuffer>();
		for (int slice = 0; slice < slices; slice++) {
			attributes.setAttribute("radius", lowerRadius - slice * radiusDelta);
			FloatBuffer vbo = createSliceVertices(gl, attributes, 0,
					slice * heightDelta, 0);
			list.add(vbo);
		}

		return list;
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);
		verticesList = createPyramidVertices(drawable.getGL(), attributes);
	}

	@Override
	protected void drawPyramid(GL gl) {
		gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
		for (FloatBuffer verticesBuffer : verticesList) {
			gl.glVertexPointer(3, GL.GL_FLOAT, 0, verticesBuffer);
			// the count is in vertices, each vertex has 3 floats
			gl.glDrawArrays(GL.GL_QUAD_STRIP, 0, verticesBuffer.limit() / 3);
		}
		gl.glDisableClientState(GL.GL_VERTEX_ARRAY);

	}
}
