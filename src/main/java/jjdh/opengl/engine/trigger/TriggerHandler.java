/*
 * Feeds the camera position to registered triggers: the constructor starts an update scheduler
 * that calls updatePosition at a fixed rate of 10.
 */
package jjdh.opengl.engine.trigger;

import java.util.ArrayList;
import java.util.List;

import jjdh.java.math.Vector3D;
import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.initialization.SystemContext;

public class TriggerHandler {

	private CameraHandler camera;

	/**
	 * Triggers are checked in the order they were added.
	 */
	private List<ITrigger> trigger;

	public TriggerHandler(final SystemContext context,
			final CameraHandler camera) {

		this.camera = camera;
		trigger = new ArrayList<ITrigger>();

		context.getSchedulerManager()
				.createUpdateScheduler()
				.scheduleAtFixedRate(10, new Runnable() {
					@Override
					public void run() {
						updatePosition();
					}
				});
	}

	public void addTrigger(ITrigger trigger) {
		this.trigger.add(trigger);
	}

	public void removeTrigger(ITrigger trigger) {
		this.trigger.remove(trigger);
	}

	protected void updatePosition() {
		// Read once per run, so every trigger sees the same position in that pass.
		final Vector3D newPosition = camera.getPosition();

		for (ITrigger t : trigger) {
			t.newPosition(newPosition);
		}		
	}

}
