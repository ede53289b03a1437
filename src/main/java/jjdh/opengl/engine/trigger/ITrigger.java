/*
 * Triggerable that receives positions to decide when it enters or exits.
 */
package jjdh.opengl.engine.trigger;

import jjdh.java.math.Vector3D;

public interface ITrigger extends ITriggerable {

	void newPosition(Vector3D position);

}
