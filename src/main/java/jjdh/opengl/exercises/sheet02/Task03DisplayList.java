/*
 * Compiles the pyramid once into a display list during init and replays it by index each frame.
 */
package jjdh.opengl.exercises.sheet02;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.exercises.sheet02.builder.GLSlicePyramidBuilder;

public class Task03DisplayList extends Task03 {

	protected int pyramidList;

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);
		GL gl = drawable.getGL();
		GLSlicePyramidBuilder pyramidBuilder = new GLSlicePyramidBuilder();
		// Runs after super.init so the attributes being compiled are already filled.
		pyramidList = pyramidBuilder.createDisplayList(gl, attributes);
	}

	@Override
	protected void drawPyramid(GL gl) {
		gl.glCallList(pyramidList);
	}

}
