/*
 * Builds a sun, earth and moon scene from nested containers and turns it each frame. Each frame
 * rotates the moon, its orbit container, the earth and the whole system about the y axis by
 * separate steps. It then renders only the top container, which draws everything inside it.
 */
package jjdh.opengl.exercises.sheet03;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.java.resource.Resources;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.Container;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task05 extends StandardOpenGLProgramAdapter {

	protected Mesh sunMesh;

	protected Mesh earthMesh;

	protected Mesh moonMesh;

	protected Container earthContainer;

	protected Container moonContainer;

	protected Container bigContainer;

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		GL gl = drawable.getGL();
		moonMesh.rotate(-0.35f, 0, 1, 0);
		moonContainer.rotate(-0.15f, 0, 1, 0);
		earthMesh.rotate(0.2f, 0, 1, 0);
		bigContainer.rotate(0.1f, 0, 1, 0);
		
		bigContainer.render(gl);
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);

		GL gl = drawable.getGL();

		Resources.textureLoader.load("earth.jpg").enable();

		sunMesh = new DisplayListMesh(gl, new Sphere(5f, 29, 17));
		moonMesh = new DisplayListMesh(gl, new Sphere(1f, 10, 8));
		moonContainer = new Container();
		// The moon is offset 6 units inside its container, so rotating that container swings it
		// around the earth.
		moonMesh.move(6f, 0f, 0f);
		moonContainer.addChild(moonMesh);
		earthContainer = new Container();
		earthMesh = new DisplayListMesh(gl, new Sphere(4f, 25, 17));
		earthContainer.addChild(earthMesh);
		earthContainer.addChild(moonContainer);

		bigContainer = new Container();
		// Offsetting the earth container by 16 places earth and moon away from the sun, so
		// rotating bigContainer carries them around it.
		earthContainer.move(16f, 0, 0);
		bigContainer.addChild(earthContainer);
		bigContainer.addChild(sunMesh);

	}
}
