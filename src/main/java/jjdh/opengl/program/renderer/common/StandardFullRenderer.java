/*
 * Caches GL, GLU and GLUT from the context on init for subclasses to use. On reshape it turns on
 * depth testing, sets a 45-degree perspective and a camera looking from z=7 toward the origin. The
 * display hooks are empty.
 */
package jjdh.opengl.program.renderer.common;

import com.sun.opengl.util.GLUT;

import java.awt.Rectangle;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.FullRenderer;

public class StandardFullRenderer implements FullRenderer {
	public GL gl;
	public GLU glu;
	public GLUT glut;

	public void init(SystemContext context) {
		gl = context.getGL();
		glu = context.getGLU();
		glut = context.getGLUT();
	}

	public void display() {
	}

	public void displayGlassPane() {
	}

	public void reshape(Rectangle rect) {
		gl.glEnable(GL.GL_DEPTH_TEST);

		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// The aspect ratio is a double division: an 800 by 600 rectangle gives 1.333; a zero
		// height gives infinity, or NaN if the width is also zero.
		glu.gluPerspective(45, rect.getWidth() / rect.getHeight(), 1, 100);

		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
		glu.gluLookAt(0, 0, 7, 0, 0, 0, 0, 1, 0);
	}
}
