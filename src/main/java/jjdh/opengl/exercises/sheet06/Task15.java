/*
 * Renders a plain box and a divided box of equal size side by side, both green, baked together
 * into one static display list.
 */
package jjdh.opengl.exercises.sheet06;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.common.DividedBox;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task15 extends StandardOpenGLProgramAdapter {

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

		Material material = new Material();
		material.setColor(0.2f, 1f, 0.3f);

		Box box = new Box(8f, 8f, 8f);
		box.setMaterial(material);
		box.move(-5f, 0f, 0f);
		
		DividedBox dividedBox = new DividedBox(8f, 8f, 8f, 10);
		dividedBox.setMaterial(material);
		// The two boxes are offset to x = -5 and x = +5, leaving 10 units between their offsets
		// along x.
		dividedBox.move(5f, 0f, 0f);
		
		staticMesh = new DisplayListMesh(gl, box, dividedBox);
	}

}
