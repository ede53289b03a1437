/*
 * Shows a translucent green fractal forest, compiled into a display list and turned a little about
 * the y axis each frame.
 */
package jjdh.opengl.exercises.sheet04;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.meshes.common.FractalForrest;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task08 extends StandardOpenGLProgramAdapter {

	protected Mesh staticMesh;

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		GL gl = drawable.getGL();
		staticMesh.render(gl);
		// The rotation comes after render, so each step shows up on the following frame.
		staticMesh.rotate(0.2f, 0, 1, 0);
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);

		GL gl = drawable.getGL();

		FractalForrest forrest = new FractalForrest(60, 60, 8);
		forrest.getMaterial().setColor(0.2f, 1f, 0.3f, 0.5f);

		staticMesh = new DisplayListMesh(gl, forrest);
	}
}
