/*
 * Draws a white GLUT teapot, compiled once into a display list, under a shear matrix that is
 * multiplied onto the current matrix each frame.
 */
package jjdh.opengl.exercises.sheet03;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.meshes.core.DirectMesh;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task06 extends StandardOpenGLProgramAdapter {

	protected Mesh mesh;

	protected float[] matrix;

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		GL gl = drawable.getGL();
		gl.glMultMatrixf(matrix, 0);
		mesh.render(gl);
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);
		GL gl = drawable.getGL();
		final GLUT glut = new GLUT();
		DirectMesh mesh = new DirectMesh() {
			@Override
			protected void privateRender(GL gl) {
				glut.glutSolidTeapot(15.0);
			}
		};
		mesh.getMaterial().setColor(1, 1, 1, 1);
		this.mesh = new DisplayListMesh(gl, mesh);
		// OpenGL reads this array column-major, so the second column adds 0.5 times y to x: the
		// point (0, 10, 0) becomes (5, 10, 0).
		matrix = new float[] { 1, 0, 0, 0, 0.5f, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	}
}
