package jjdh.opengl.exercises.sheet02.builder;

import javax.media.opengl.GL;

public abstract class AbstractGLObjectBuilder {

	/**
	 * the vertex and color data which is then used to fill the display list is
	 * created in this method
	 */
	abstract public void buildListPart(GL gl, GLAttributes attributes);

	/**
	 * this method creates a single display list and calls buildListPart to fill
	 * the display list.
	 * 
	 * @return the index of the generated display list
	 */
	public int createDisplayList(GL gl, GLAttributes attributes) {
		return createDisplayList(gl, attributes, gl.glGenLists(1));
	}

	/**
	 * this method creates a single display list, based on a display list which
	 * was already created. The method calls buildListPart to fill the display
	 * list.
	 * 
	 * @return the index of the display list which is passed as a parameter
	 */
	public int createDisplayList(GL gl,
		GLAttributes attributes, int displayListIndex
	) {
		// GL_COMPILE only records the commands, and nothing is drawn until glCallList. Transforms
		// issued by buildListPart are recorded into the list as well.
		gl.glNewList(displayListIndex, GL.GL_COMPILE);
		buildListPart(gl, attributes);
		gl.glEndList();

		return displayListIndex;
	}

}
