/*
 * Animates a water-fountain particle effect. init pairs a fountain calculator with a water
 * renderer that uses a grey texture, and steps the effect on the GL scheduler at the render frame
 * rate. display sets a black clear color and draws the particles.
 */
package jjdh.opengl.exercises.playground.particles;

import jjdh.java.math.Vector3D;
import jjdh.java.resource.Resources;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleEffect;
import jjdh.opengl.particleEngine.effects.FountainCalculator;
import jjdh.opengl.particleEngine.effects.FountainRendererWater;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Fountain extends StandardOpenGLProgram
{
	private ParticleEffect<Particle> particleEffect;

	@Override
	public void init(final SystemContext context)
	{
		super.init(context);

		final float[] scale = { 2, 3, 2 };
		// The grey texture is loaded through the shared texture loader, as for the fire effect.
		this.particleEffect = new ParticleEffect<Particle>(new FountainCalculator(new Vector3D(0, 0, 0), 0.23f,
				new Vector3D(0f, -0.01f, 0f), 400, 7, 120), new FountainRendererWater(Resources.textureLoader
				.load("fire2_grey.png"), scale));

		this.context.getSchedulerManager().getGLScheduler()
				.scheduleAtFixedRate(this.context.getRenderFPS(), new Runnable()
				{
					@Override
					public void run()
					{
						Fountain.this.particleEffect.step();
					}
				});
	}

	@Override
	public void display()
	{
		super.display();

		// glClearColor only affects later glClear calls, so the black is used from the next clear
		// after this call on.
		this.gl.glClearColor(0, 0, 0, 1);

		this.particleEffect.render(this.gl);
	}
}
