/*
 * Spherical trigger that plays a sound on entering. It then either enters the wrapped triggerable
 * at once or, with a boom effect, first runs that effect while the material's emission ramps up,
 * entering the wrapped triggerable only when the ramp ends. Exiting resets the emission, stops a
 * pending ramp and exits the wrapped triggerable if it had entered.
 */
package jjdh.opengl.engine.trigger;

import dh.javax.sound.StandardSoundFacade;

import jjdh.java.math.Vector3D;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.scenegraph.simple.common.BoomEffectNode;
import jjdh.opengl.scheduling.ScheduledTask;

public class TriggerPoint extends SphericalTrigger {

	private ScheduledTask task;

	private SystemContext context;

	private Material material;

	private ITriggerable trigger;

	private StandardSoundFacade soundFacade;

	private BoomEffectNode boomEffect;

	/** Whether the wrapped trigger has entered and not yet exited. */
	private volatile boolean entered;

	public TriggerPoint(ITriggerable trigger, SystemContext context,
			Material material, Vector3D location, float size,
			BoomEffectNode boomEffect) {
		super(location, size);

		this.context = context;
		this.material = material;
		this.trigger = trigger;
		this.soundFacade = StandardSoundFacade.getInstance();
		this.boomEffect = boomEffect;
	}
	
	public void enter() {

		soundFacade.stream("ZING.ogg");

		if (boomEffect == null) {
			trigger.enter();
			entered = true;
		} else {
			boomEffect.reset();
			boomEffect.setEnabled(true);

			task = context.getSchedulerManager().getGLScheduler()
					.scheduleAtFixedRate(30, new Runnable() {

						// Once step returns false, the effect stops being stepped while the ramp
						// goes on.
						private boolean run = true;

						@Override
						public void run() {
							if (run)
								run = boomEffect.step();

							float[] emission = material.getEmmission();
							// Each tick adds 0.04 to red, green and blue; starting from 0, it
							// takes about 25 ticks to reach 1.
							if (emission[0] < 1.0f) {
								for (int i = 0; i < 3; i++) {
									emission[i] += 0.04f;
								}
							} else {
								trigger.enter();
								entered = true;
								task.cancel(false);

								boomEffect.setEnabled(false);
							}
						}
					});
		}
	}

	public void exit() {
		// Emission goes back to black; cancelling stops a delayed enter, and the wrapped trigger
		// exits only when it has entered.
		material.setEmission(0.0f, 0.0f, 0.0f, 1.0f);

		if (task != null)
			task.cancel(false);

		if (entered)
			trigger.exit();
		entered = false;

		if (boomEffect != null) {
			boomEffect.reset();
			boomEffect.setEnabled(false);
		}
	}
}
