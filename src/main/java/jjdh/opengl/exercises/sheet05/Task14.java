/*
 * Reuses the sun, earth and moon scene and replaces its lighting with three lights. The inherited
 * light map is emptied first. Then a grey light shining down, a green positional light on the
 * negative x side and a red spot light on the positive x side are added. All three are applied
 * once at the end of init.
 */
package jjdh.opengl.exercises.sheet05;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.attributes.Attenuation;
import jjdh.opengl.attributes.Light;
import jjdh.opengl.core.light.DirectionalLight;
import jjdh.opengl.core.light.PositionalLight;
import jjdh.opengl.core.light.SpotLight;
import jjdh.opengl.exercises.sheet03.Task05;

public class Task14 extends Task05 {

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);

		GL gl = drawable.getGL();

		// Removes whatever lights the base setup registered, so only the three added below remain.
		lightMap.disposeAll(gl);

		DirectionalLight directionalLight = new DirectionalLight();
		Light directionalAttributes = new Light();
		directionalAttributes.setAmbientAndDiffuse(0.6f, 0.6f, 0.6f, 1f);
		directionalLight.setLight(directionalAttributes);
		directionalLight.setDirection(0f, -1f, 0f);
		lightMap.put(gl, directionalLight);

		PositionalLight positionalLight = new PositionalLight();
		Light positionalAttributes = new Light();
		positionalAttributes.setAmbientAndDiffuse(0f, 0.9f, 0.15f, 1f);
		positionalLight.setLight(positionalAttributes);
		positionalLight.setPosition(-8f, 0f, 0f, 1f);
		positionalLight.setAttenuation(new Attenuation(1f, 0f, 0f));
		lightMap.put(gl, positionalLight);

		SpotLight spotLight = new SpotLight();
		Light spotAttributes = new Light();
		spotAttributes.setAmbientAndDiffuse(0.8f, 0f, 0f, 1f);
		spotLight.setLight(spotAttributes);
		spotLight.setPosition(8f, 0f, 0f, 0f);
		spotLight.setDirection(1f, 0f, 0f);
		spotLight.setSpot(2f, 0f);
		lightMap.put(gl, spotLight);

		lightMap.applyAll(gl);
	}
}
