/*
 * Stand-in for JOGL 1.1's javax.media.opengl.AWTGraphicsConfiguration.
 */
package javax.media.opengl;

import java.awt.GraphicsConfiguration;

/**
 * Holds an AWT graphics configuration and returns it.
 */
public class AWTGraphicsConfiguration implements AbstractGraphicsConfiguration {
	private final GraphicsConfiguration configuration;

	AWTGraphicsConfiguration(GraphicsConfiguration configuration) {
		this.configuration = configuration;
	}

	public GraphicsConfiguration getGraphicsConfiguration() {
		return configuration;
	}
}
