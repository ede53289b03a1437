/*
 * Stand-in for JOGL 1.1's javax.media.opengl.AWTGraphicsDevice: null stands for the default screen.
 */
package javax.media.opengl;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class AWTGraphicsDevice implements AbstractGraphicsDevice {
	final GraphicsDevice device;

	public AWTGraphicsDevice(GraphicsDevice device) {
		this.device = device != null ? device
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}
}
