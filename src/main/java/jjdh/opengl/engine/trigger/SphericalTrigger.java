/*
 * Turns position updates into enter and exit calls: a position counts as inside a sphere around
 * the stored point, and a call fires only when the inside state changes.
 */
package jjdh.opengl.engine.trigger;

import jjdh.java.math.Vector3D;

public abstract class SphericalTrigger implements ITrigger {

	private Vector3D position;

	private boolean isInside;

	private float radius;

	public SphericalTrigger(final Vector3D position, float radius) {
		this.position = position.clone().multiply(-1.0f);
		this.radius = radius;
		this.isInside = false;
	}

	
	/* (non-Javadoc)
	 * @see jjdh.opengl.engine.trigger.ITrigger#newPosition(jjdh.java.math.Vector3D)
	 */
	@Override
	public void newPosition(Vector3D newPosition) {
		// A distance equal to the radius counts as inside.
		final boolean curInside = (new Vector3D(position, newPosition).getLength() <= radius);

		if (isInside && !curInside) {
			exit();
		} else if (!isInside && curInside) {
			enter();
		}

		isInside = curInside;
	}

}
