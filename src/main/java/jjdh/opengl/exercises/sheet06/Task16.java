/*
 * Draws a blue textured box, a small emissive orange box and an emissive orange sphere through a
 * blending container with additive blending. Init turns blending on, sets up the two materials and
 * the texture, and groups the three meshes. Each frame clears the depth buffer after the base
 * display and then renders the container.
 */
package jjdh.opengl.exercises.sheet06;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.BlendingContainer;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task16 extends StandardOpenGLProgram {

	private Box box;

	private Box box2;

	private Sphere sphere;

	private BlendingContainer blendingContainer;

	@Override
	public void init(SystemContext context) {
		super.init(context);

		gl.glEnable(GL.GL_BLEND);
		// Each drawn colour is multiplied by its alpha and added to what is already in the buffer:
		// the 0.7-alpha orange adds 0.99 × 0.7 ≈ 0.69 to red.
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);

		Material material = new Material();
		material.setColor(0f, 0f, 1f, 1f);

		Material emissiveMaterial = new Material();
		emissiveMaterial.setEmission(1f, 1f, 1f, 1f);
		emissiveMaterial.setColor(0.99f, 0.2f, 0f, 0.7f);

		Resources.textureLoader.load("bluety.jpg").enable();

		box = new Box(3f, 3f, 4f);
		box.setMaterial(material);

		box2 = new Box(1f, 4f, 1f);
		box2.move(0f, 0f, -1.5f);
		box2.setMaterial(emissiveMaterial);

		sphere = new Sphere(4f, 10, 12);
		sphere.move(3f, 3f, 1f);
		sphere.setMaterial(emissiveMaterial);

		blendingContainer = new BlendingContainer();
		blendingContainer.addChild(box);
		blendingContainer.addChild(sphere);
		blendingContainer.addChild(box2);
	}

	@Override
	public void display() {
		super.display();
		gl.glClear(GL.GL_DEPTH_BUFFER_BIT);
		blendingContainer.render(gl);
	}
}
