/*
 * Rebuilds the pyramid with immediate-mode calls on every frame, using a fresh builder each time.
 */
package jjdh.opengl.exercises.sheet02;

import javax.media.opengl.GL;

import jjdh.opengl.exercises.sheet02.builder.GLSlicePyramidBuilder;

public class Task03Direct extends Task03 {

	@Override
	protected void drawPyramid(GL gl) {
		GLSlicePyramidBuilder builder = new GLSlicePyramidBuilder();
		builder.buildListPart(gl, attributes);
	}

}
