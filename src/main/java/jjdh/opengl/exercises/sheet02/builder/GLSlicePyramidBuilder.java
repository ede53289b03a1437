package jjdh.opengl.exercises.sheet02.builder;

import javax.media.opengl.GL;

public class GLSlicePyramidBuilder extends AbstractGLObjectBuilder {

	@Override
	public void buildListPart(GL gl, GLAttributes attributes) {
		/*
		 * because of its internal building through GLSliceBuilder, the parameters
		 * are a bit overloaded for the simple pyramid shape.
		 * height = total height
		 * upperRadius = radius of the slice on the top
		 * lowerRadius = radius of the slice at the bottom
		 * sides = number of edges
		 * slices = number of slices of the base pyramid
		 */
		attributes.ensureAttributes("slices", "sides", "height", "upperRadius", "lowerRadius");
		int sides = (Integer) attributes.getAttribute("sides");
		if (sides < 3) {
			throw new IllegalArgumentException("A GLSlicePyramid has to have at least 3 sides");
		}
		int slices = (Integer) attributes.getAttribute("slices");
		
		if (slices < 1) {
			throw new IllegalArgumentException("A GLSlicePyramid has to have at least one slice");
		}

		float height = (Float) attributes.getAttribute("height");
		float upperRadius = (Float) attributes.getAttribute("upperRadius");
		float lowerRadius = (Float) attributes.getAttribute("lowerRadius");

		// a single slice keeps the lower radius
		float sliceRadiusDelta = slices > 1 ? (lowerRadius - upperRadius) / (slices - 1) : 0f;
		// For example, height 7 with 256 slices makes each slice 7/256 high.
		float sliceHeight = height / slices;

		attributes.translatePostion(gl);
		attributes.rotate(gl);

		// base color for all slices
		attributes.applyColor(gl);

		GLSliceBuilder sliceBuilder = new GLSliceBuilder();
		// Separate attributes, so the caller's radius and position are never overwritten.
		GLAttributes sliceAttribs = new GLAttributes();
		sliceAttribs.setAttribute("sides", sides);
		sliceAttribs.setAttribute("height", sliceHeight);

		/*
		 * matrix stacking from now on
		 * these methods should normally not happen inside of these build methods
		 */

		/*
		 * every new slice of different 
		 * radius is now pushed to the position the last element was "lifted",
		 * also translates
		 * using gl.
		 */
		for (int slice = 0; slice < slices; slice++) {
			// Push and pop undo each slice's translation, so positions are measured from the
			// pyramid origin instead of adding up.
			gl.glPushMatrix();

			sliceAttribs.setAttribute("radius", lowerRadius - slice * sliceRadiusDelta);
			// Slice k sits at k * sliceHeight, so the top of the last slice reaches the full
			// height.
			sliceAttribs.setPosition(0, slice * sliceHeight, 0);
			sliceBuilder.buildListPart(gl, sliceAttribs);

			gl.glPopMatrix();

		}

	}

}
