/*
 * Renders a textured height-map terrain under exponential fog with one light. Init configures and
 * applies the fog, loads the height image and its texture into the mesh, and swaps the light map's
 * contents for a single light. Each frame clears to the fog colour, re-applies the lights and
 * draws the terrain.
 */
package jjdh.opengl.exercises.sheet07;

import com.sun.opengl.util.texture.Texture;

import java.awt.image.BufferedImage;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Attenuation;
import jjdh.opengl.attributes.Light;
import jjdh.opengl.core.Fog;
import jjdh.opengl.core.light.PositionalLight;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.HeightMapMesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task17 extends StandardOpenGLProgram {

	private Fog fog;

	private HeightMapMesh heightMap;

	@Override
	public void init(SystemContext context) {
		super.init(context);

		fog = new Fog();
		fog.setFogColor(0.5f, 0.5f, 0.5f, 0f);
		fog.setFogStart(7f);
		fog.setFogEnd(200f);
		fog.setFogDensity(0.01f);
		fog.setFogHint(GL.GL_NICEST);
		// GL_EXP2 uses only the density: at distance 100 the fog factor is exp(-(0.01 × 100)²) =
		// exp(-1) ≈ 0.37, so start and end have no effect in this mode.
		fog.setFogMode(GL.GL_EXP2);
		Fog.enable(gl);
		fog.apply(gl);

		BufferedImage image = Resources.imageLoader.load("heightmap|terrain_heightmap_small.jpg");
		Texture texture = Resources.textureLoader.load("heightmap|terrain_combined.jpg");

		heightMap = new HeightMapMesh(image, texture, new HeightMapMesh.HeightMapConfiguration(3.0f, 0.2f, -3.0f),
				false);
		heightMap.move(0.0f, -30.0f, 0.0f);

		PositionalLight light = new PositionalLight();
		light.setPosition(-120f, 20f, -60f, 0f);
		Light lightAttributes = new Light();
		light.setAttenuation(new Attenuation(0.1f, 0f, 0f));
		lightAttributes.setAmbientAndDiffuse(2f, 2f, 2f, 1f);
		light.setLight(lightAttributes);

		lightMap.disposeAll(gl);
		lightMap.put(gl, light);
	}

	@Override
	public void display() {
		super.display();
		fog.clearToFogColor(gl);
		lightMap.applyAll(gl);
		heightMap.render(gl);
	}
}
