/*
 * Draws a box in an offscreen context, first from buffer objects and then from client arrays. Both
 * draws must raise no GL error, and the first must colour the surface.
 */
package jjdh.opengl.engine.buffers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;

import javax.media.opengl.GL;

import jjdh.opengl.Offscreen;
import jjdh.opengl.meshes.common.Box;

class VertexArrayJobTest {

	@Test
	void aBoxDrawsFromBufferObjectsAndLeavesThemUnbound() throws Exception {
		Offscreen.run(gl -> {
			GL jogl1 = new GL();
			// The clear to opaque black leaves red at 0, so any drawn pixel shows up in the red
			// byte.
			gl.glClearColor(0, 0, 0, 1);
			gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
			// With identity matrices the box covers the upper right quarter of the surface.
			Box box = new Box(1, 1, 1);
			box.bind(jogl1, true);
			box.render(jogl1);
			assertEquals(GL2.GL_NO_ERROR, gl.glGetError());
			ByteBuffer pixel = ByteBuffer.allocate(4);
			// glReadPixels counts from the lower left, so (12, 12) of the 16 x 16 surface lies in
			// the upper right quarter, x and y 8 to 15.
			gl.glReadPixels(12, 12, 1, 1, GL2.GL_RGBA, GL2.GL_UNSIGNED_BYTE, pixel);
			assertNotEquals(0, pixel.get(0));
			// A mesh on client arrays draws after it.
			new Box(1, 1, 1).render(jogl1);
			assertEquals(GL2.GL_NO_ERROR, gl.glGetError());
		});
	}
}
