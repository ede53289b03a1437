/*
 * Leaf node that hands rendering to a particle effect of any Particle subtype. The effect must be
 * non-null when render runs.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleEffect;

public class ParticleEffectNode extends LeafScenegraphNode {

	private ParticleEffect<? extends Particle> effect;
	
	public ParticleEffectNode(ParticleEffect<? extends Particle> effect) {
		this.effect = effect;
	}
	
	@Override
	public void render(GL gl) {
		effect.render(gl);
	}
	
}
