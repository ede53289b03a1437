package jjdh.opengl.exercises.sheet02.builder;

import javax.media.opengl.GL;

/**
 * builds a funnel with edges defined by attributes 'sides', 'height' and the
 * radius. The funnel is built on the y-axis, with the mouth on the x-z-plane
 * and the top at 'height'. It is possible to define individual colors for
 * every side
 */

public class GLFunnelBuilder extends AbstractGLObjectBuilder {

	@Override
	public void buildListPart(GL gl, GLAttributes attributes) {

		attributes.ensureAttributes("sides", "height", "radius");
		int sides = (Integer) attributes.getAttribute("sides");
		// Fewer than 3 sides cannot enclose an area.
		if (sides < 3) {
			throw new IllegalArgumentException(
					"A GLFunnel has to have at least 3 sides");
		}

		float height = (Float) attributes.getAttribute("height");
		float radius = (Float) attributes.getAttribute("radius");

		// Translating first, then rotating, turns the funnel about its own origin before it is
		// moved.
		attributes.translatePostion(gl);
		attributes.rotate(gl);

		/*
		 * vertices is, unlike in GLSliceBuilder, not an array of arrays of
		 * arrays, but a single array of arrays
		 */
		int vertexCount = 2 + sides;
		// Index 0 is the top. Indexes 1..sides+1 form the mouth, and the last one at angle 2π
		// closes the fan onto vertex 1.
		float[][] vertices = new float[vertexCount][3];

		// the top lies above the origin: (x,z) = (0,0)
		vertices[0][1] = height;

		// (x,z)-pairs of the MOUTH of the funnel, on the x-z plane
		double xOrigin = 0f;
		// This rotates the start point (0, radius) by the angle. With xOrigin 0 it gives (r sin a,
		// r cos a), so vertex 1 lies on +z.
		double zOrigin = radius;

		for (int iterator = 1; iterator < vertices.length; iterator++) {
			double angle = (iterator - 1) * 2.0 * Math.PI / sides;
			vertices[iterator][0] = (float) (zOrigin * Math.sin(angle)
					+ xOrigin * Math.cos(angle));
			vertices[iterator][2] = (float) (zOrigin * Math.cos(angle)
					- xOrigin * Math.sin(angle));
		}

		gl.glBegin(GL.GL_TRIANGLE_FAN);

		/*
		 * the first color is assigned to the TOP of the funnel, and every
		 * following color is assigned to a side
		 */
		attributes.applyColor(gl, 0);

		// makes the fan pivot around the top of the funnel
		gl.glVertex3fv(vertices[0], 0);

		gl.glVertex3fv(vertices[1], 0);
		gl.glVertex3fv(vertices[2], 0);

		// Mouth vertices 1 and 2 keep color 0. Vertex i from 3 on takes color i - 2, so 4 sides
		// use colors 0 to 3.
		for (int iterator = 3; iterator < vertices.length; iterator++) {
			attributes.applyColor(gl, iterator - 2);
			gl.glVertex3fv(vertices[iterator], 0);
		}

		gl.glEnd();

	}
}
