/*
 * Draws a height-map terrain, a red-emissive sphere textured with the earth image and a box
 * textured with a second image. Init builds the meshes and loads the textures. Display applies the
 * lights and draws the terrain, then enables and binds the earth texture for the sphere and
 * rebinds the other texture for the box before disabling texturing.
 */
package jjdh.opengl.exercises.sheet07;

import com.sun.opengl.util.texture.Texture;

import java.awt.image.BufferedImage;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.HeightMapMesh;
import jjdh.opengl.meshes.common.SingleTexturedBox;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task18 extends StandardOpenGLProgram {

	protected Mesh staticMesh;

	private Texture texture;

	private HeightMapMesh heightMap;

	private SingleTexturedBox box;

	private Texture blueTex;

	@Override
	public void init(SystemContext context) {
		Sphere sphere = new Sphere(15f, 20, 20);
		texture = Resources.textureLoader.load("earth.jpg");
		blueTex = Resources.textureLoader.load("bluety.jpg");

		Material material = new Material();
		material.setEmission(0.9f, 0.1f, 0.2f, 1f);
		sphere.setMaterial(material);

		sphere.move(10.0f, 10.0f, -50.0f);

		staticMesh = sphere;
		
		box = new SingleTexturedBox(5f, 5f, 5f);
		box.move(-10f, 3f, 0f);

		BufferedImage image = Resources.imageLoader.load("heightmap|terrain_heightmap_small.jpg");
		// This local shadows the texture field, so the terrain image goes only to the height map
		// and the field keeps the earth texture.
		Texture texture = Resources.textureLoader.load("heightmap|terrain_combined.jpg");

		heightMap = new HeightMapMesh(image, texture, new HeightMapMesh.HeightMapConfiguration(3.0f, 0.2f, -3.0f),
				false);
		heightMap.move(-100.0f, -30.0f, 100.0f);
	}

	@Override
	public void display() {
		lightMap.applyAll(gl);
		heightMap.render(gl);
		texture.enable();
		texture.bind();
		staticMesh.render(gl);
		blueTex.bind();
		box.render(gl);
		texture.disable();
	}
}
