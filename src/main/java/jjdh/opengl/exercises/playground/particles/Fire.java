/*
 * Animates a fire particle effect. init builds a ParticleEffect from a fire calculator and a
 * textured fire renderer, and puts a recurring step task on the GL scheduler, paced by the render
 * frame rate. display draws the effect's current state after the base program's display.
 */
package jjdh.opengl.exercises.playground.particles;

import jjdh.java.math.Vector3D;
import jjdh.java.resource.Resources;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleEffect;
import jjdh.opengl.particleEngine.effects.FireCalculator;
import jjdh.opengl.particleEngine.effects.FireRenderer;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Fire extends StandardOpenGLProgram
{
	private ParticleEffect<Particle> particleEffect;

	@Override
	public void init(final SystemContext context)
	{
		super.init(context);

		// These three values go to the renderer together with the texture.
		final float[] scale = { 4, 6, 2 };
		this.particleEffect = new ParticleEffect<Particle>(new FireCalculator(new Vector3D(-2, -2, 3), new Vector3D(0f,
				0.9f, 0f), 1f, 8), new FireRenderer(Resources.textureLoader.load("fire2.png"), scale));

		// Stepping on the GL scheduler keeps simulation updates apart from display, which only
		// renders.
		this.context.getSchedulerManager().getGLScheduler()
				.scheduleAtFixedRate(this.context.getRenderFPS(), new Runnable()
				{
					@Override
					public void run()
					{
						Fire.this.particleEffect.step();
					}
				});
	}

	@Override
	public void display()
	{
		super.display();

		this.particleEffect.render(this.gl);
	}
}
