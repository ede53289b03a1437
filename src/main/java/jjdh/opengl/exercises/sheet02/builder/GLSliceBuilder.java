package jjdh.opengl.exercises.sheet02.builder;

import javax.media.opengl.GL;

/**
 * builds a slice (prism) with edges defined by attributes 'sides', 'height' and
 * 'radius'
 * 
 */

public class GLSliceBuilder extends AbstractGLObjectBuilder {

	@Override
	public void buildListPart(GL gl, GLAttributes attributes) {

		attributes.ensureAttributes("sides", "height", "radius");
		int sides = (Integer) attributes.getAttribute("sides");
		if (sides < 3) {
			throw new IllegalArgumentException(
					"A GLSlice has to have at least 3 sides");
		}

		float height = (Float) attributes.getAttribute("height");
		float radius = (Float) attributes.getAttribute("radius");

		// Translating first, then rotating, turns the slice about its own origin before it is
		// moved.
		attributes.translatePostion(gl);
		attributes.rotate(gl);

		/*
		 * The GLSlice has only two 2D vertex-arrays (the vertices on the
		 * x-z-plane), decided by 'sides'. Instead of having an array of vertex
		 * arrays, this method uses arrays of vertex arrays of arrays. The
		 * first(top) array represents the top vertex array, the second (bottom)
		 * array represents the second, the second array always differs by
		 * 'height' from the first array. It is very important, which array gets
		 * 'drawn' first.
		 */
		float[][][] vertices = new float[sides][2][3];

		// sides is the number of edges of the x-z-polygon, represented by a
		// circle
		double partialAngle = 2 * Math.PI / sides;

		// going through every edge and assigning the corresponding
		// vertices for both slices
		for (int edge = 0; edge < sides; edge++) {
			float x = radius * (float) Math.sin(edge * partialAngle);
			float z = radius * (float) Math.cos(edge * partialAngle);

			// Slice 0 lies at y 0 and slice 1 at y height. Each strip pair is emitted bottom
			// first, then top.
			for (int slice = 0; slice < 2; slice++) {
				vertices[edge][slice][0] = x;
				vertices[edge][slice][1] = slice * height;
				vertices[edge][slice][2] = z;
			}
		}

		// Instead of GL_TRIANGLE_FAN, we now use Quad_Strip. Because of its special
		// way of drawing the given points, it is possible to use a single loop
		// to assign all points.
		gl.glBegin(GL.GL_QUAD_STRIP);
		// One color covers the whole strip, and only entry 0 is used.
		attributes.applyColor(gl, 0);

		// we have to use the other cycle orientation than in the fan case, to
		// ensure the backface is not dropped

		// first set the first two flipped vertices manually
		gl.glVertex3fv(vertices[0][0], 0);
		gl.glVertex3fv(vertices[0][1], 0);
		// The strip has 2 * sides + 4 vertices, giving sides + 1 quads. The opening pairs link
		// edge sides-1 to edge 0 so the ring closes.
		gl.glVertex3fv(vertices[sides - 1][0], 0);
		gl.glVertex3fv(vertices[sides - 1][1], 0);

		/*
		 * because sides, sides-1 are already set,
		 * all vertices cycle through the face in the sides, sides-1, 0, 1, ,2
		 * cycle
		 */
		for (int edge = 0; edge < sides; edge++) {
			gl.glVertex3fv(vertices[edge][0], 0);
			gl.glVertex3fv(vertices[edge][1], 0);
		}

		gl.glEnd();
	}
}
