/*
 * Implements every renderer hook but draws nothing: init and reshape print their argument to
 * standard output, and display and the glass-pane step are empty.
 */
package jjdh.opengl.program.renderer.common;

import java.awt.Rectangle;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.FullRenderer;

public class DebugRenderer implements FullRenderer {
	public void init(SystemContext context) {
		System.out.format("DebugRenderer.init(%s)%n", context);
	}

	public void display() {
	}

	public void displayGlassPane() {
	}

	public void reshape(Rectangle rect) {
		System.out.format("DebugRenderer.reshape(%s)%n", rect);
	}
}
