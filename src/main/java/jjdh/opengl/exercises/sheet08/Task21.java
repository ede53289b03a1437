/*
 * Renders a textured terrain lit by a single positional light. init loads a height-map image and a
 * matching texture, builds the terrain mesh, and replaces the parent's lights with the new one.
 * display then reapplies the lights every frame before drawing the terrain. Subclasses extend the
 * scene by calling these methods first.
 */
package jjdh.opengl.exercises.sheet08;

import com.sun.opengl.util.texture.Texture;

import java.awt.image.BufferedImage;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Attenuation;
import jjdh.opengl.attributes.Light;
import jjdh.opengl.core.light.PositionalLight;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.HeightMapMesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task21 extends StandardOpenGLProgram
{
	private HeightMapMesh	heightMap;
	private Texture			texture;

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		BufferedImage heightMapImage = Resources.imageLoader.load("heightmap|terrain_heightmap_small.jpg");
		texture = Resources.textureLoader.load("heightmap|terrain_combined.jpg");
		heightMap = new HeightMapMesh(heightMapImage, texture, new HeightMapMesh.HeightMapConfiguration(3F, 0.2F, -3F), true);
		PositionalLight light = new PositionalLight();
		light.setPosition(-120, 20, -60, 0);
		Light l = new Light();
		light.setAttenuation(new Attenuation(0.1F, 0, 0));
		l.setAmbientAndDiffuse(2, 2, 2, 1);
		light.setLight(l);
		// The lights already registered are disposed before this one is added, so after init this
		// light is the only entry in lightMap.
		lightMap.disposeAll(gl);
		lightMap.put(gl, light);
	}

	@Override
	public void display()
	{
		super.display();
		// Lights are reapplied each frame after the parent's display, so they are set under the
		// transform the parent leaves in place.
		lightMap.applyAll(gl);
		heightMap.render(gl);
	}
}
