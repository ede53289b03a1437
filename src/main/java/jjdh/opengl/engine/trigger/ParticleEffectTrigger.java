/*
 * Adds a particle effect to the on/off node trigger: entering also schedules the effect to step at
 * a fixed rate of 40 on the GL scheduler, and exiting cancels that schedule.
 */
package jjdh.opengl.engine.trigger;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.particleEngine.Particle;
import jjdh.opengl.particleEngine.ParticleEffect;
import jjdh.opengl.scenegraph.simple.core.OnOffNode;
import jjdh.opengl.scheduling.ScheduledTask;

/**
 * This class powers the particle effects.
 * */
public class ParticleEffectTrigger extends OnOffTrigger {

	private ParticleEffect<? extends Particle> effect;

	private SystemContext context;

	private ScheduledTask task;

	public ParticleEffectTrigger(OnOffNode effectNode, SystemContext context,
			ParticleEffect<? extends Particle> effect) {
		super(effectNode);

		this.effect = effect;
		this.context = context;

	}

	@Override
	public void enter() {
		super.enter();

		task = context.getSchedulerManager().getGLScheduler()
				.scheduleAtFixedRate(40, new Runnable() {
					@Override
					public void run() {
						effect.step();
					}
				});

	}

	@Override
	public void exit() {
		super.exit();

		// Null until the first enter, so an exit before any enter only hides the node.
		if(task != null)
			task.cancel(false);
	}
}
