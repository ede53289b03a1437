/*
 * Renders a display-list mesh built from two immediate-mode parts. Both parts draw one shared
 * 3x3x3 box many times, changing its scale, position or color before each draw. The scatter part
 * draws 75 boxes with new random values each time privateRender runs, and the grid part draws 100
 * boxes at fixed spots.
 */
package jjdh.opengl.exercises.sheet02;

import java.util.Random;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.core.DirectMesh;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task04 extends StandardOpenGLProgramAdapter {

	protected int boxes[];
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
		final GL gl = drawable.getGL();
		final Random rand = new Random();

		final Mesh box = new Box(3, 3, 3);
		Material material = new Material();
		material.setColor(0.9f, 0.9f, 0.1f, 1.0f);
		box.setMaterial(material);

		DirectMesh randomScatter = new DirectMesh() {
			@Override
			protected void privateRender(GL gl) {
				int bound = 75;
				for (int i = 0; i < bound; i++) {
					// The scale on each axis lies in [0.25, 1.25), and each coordinate lies in
					// [-15, 15).
					box.setScale(0.25f + rand.nextFloat(), 0.25f + rand.nextFloat(),
							0.25f + rand.nextFloat());
					box.setPosition(
							(2 * rand.nextFloat() - 1) * 15,
							(2 * rand.nextFloat() - 1) * 15,
							(2 * rand.nextFloat() - 1) * 15);
					box.render(gl);
				}
			}
		};

		DirectMesh orderedGrid = new DirectMesh() {
			@Override
			protected void privateRender(GL gl) {
				int xRange = 10;
				int zRange = 10;
				box.setScale(1.0f, 1.0f, 1.0f);
				for (float xPos = 0; xPos < xRange; xPos += 1.0f) {
					for (float zPos = 0; zPos < zRange; zPos += 1.0f) {
						// Red follows x and green follows z, each from 0 to 1, and blue is their
						// sum over 18. For example, xPos 9 and zPos 0 give (1, 0, 0.5). This
						// changes the shared material, so the box keeps the last color set.
						box.getMaterial().setColor(
								(xPos / (xRange - 1)),
								(zPos / (zRange - 1)),
								((xPos + zPos) / (xRange + zRange - 2)), 0.5f);
						box.setPosition(
								4 * (xPos - xRange / 2),
								4 * (zPos - zRange / 2),
								-4 * (zPos - zRange / 2));
						box.render(gl);
					}
				}
			}
		};
		staticMesh = new DisplayListMesh(gl, randomScatter, orderedGrid);
	}

}
