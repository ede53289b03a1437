/*
 * Moves a position into and out of a TriggerPoint at the origin and records the wrapped
 * triggerable's enter and exit calls. The list is thread-safe because those calls may arrive from
 * another thread.
 */
package jjdh.opengl.engine.trigger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import jjdh.java.math.Vector3D;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.StandardSystemContext;
import jjdh.opengl.scenegraph.simple.common.BoomEffectNode;

class TriggerPointTest {

	@Test
	void theWrappedTriggerExitsOnlyAfterItEntered() throws Exception {
		List<String> calls = new CopyOnWriteArrayList<String>();
		TriggerPoint point = new TriggerPoint(new ITriggerable() {

			@Override
			public void enter() {
				calls.add("enter");
			}

			@Override
			public void exit() {
				calls.add("exit");
			}
		}, new StandardSystemContext(), new Material(), new Vector3D(0, 0, 0), 1, new BoomEffectNode());
		Vector3D inside = new Vector3D(0, 0, 0);
		Vector3D outside = new Vector3D(5, 0, 0);

		// in and straight out again, before the boom has finished
		point.newPosition(inside);
		point.newPosition(outside);
		// Leaving before enter was delivered must produce neither call.
		assertEquals(List.of(), calls);

		point.newPosition(inside);
		// Waits up to about five seconds for enter before leaving, so exit can follow it.
		for (int wait = 0; wait < 50 && calls.isEmpty(); wait++) {
			Thread.sleep(100);
		}
		point.newPosition(outside);
		assertEquals(List.of("enter", "exit"), calls);
	}
}
