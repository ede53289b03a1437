/*
 * Builds a textured sphere and a tall box once in init, compiles both into a single display list
 * mesh, and replays that mesh in every display call. init must run before display, because
 * staticMesh stays null until init assigns it.
 */
package jjdh.opengl.exercises.playground.vbo;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.java.resource.Resources;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

/**
 * Renders a textured sphere on a box as one display list mesh.
 * 
 */
public class VBOMeshes extends StandardOpenGLProgramAdapter {

	protected Mesh staticMesh;

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);

		GL gl = drawable.getGL();
		staticMesh.render(gl);
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);

		GL gl = drawable.getGL();

		// Sets the global ambient light to a bluish tint before any mesh is built.
		gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, new float[] { 0.5f, 0.5f, 1, 1 }, 0);

		Resources.textureLoader.load("earth.jpg").enable();
		Sphere sphere = new Sphere(6, 16, 16);
		Box box = new Box(1, 20, 1);
		box.move(0, -10, 0);

		boolean FIXME = false;

		if (FIXME) {
			sphere.bind(gl, true);
			box.bind(gl, true);
		}

		staticMesh = new DisplayListMesh(gl, sphere, box);

	}
}
