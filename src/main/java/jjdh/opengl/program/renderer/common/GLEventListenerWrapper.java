/*
 * Adapts a GLEventListener to the renderer contract by handing it a faked drawable built over the
 * context on init, then on every display and reshape.
 */
package jjdh.opengl.program.renderer.common;

import java.awt.Rectangle;

import javax.media.opengl.GLEventListener;

import jjdh.opengl.initialization.SystemContext;

public class GLEventListenerWrapper extends StandardFullRenderer {
	protected GLEventListener listener;
	protected FakedGLAutoDrawable drawable;

	public GLEventListenerWrapper(GLEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void init(SystemContext context) {
		// init must run before display or reshape, since both pass this drawable, which is null
		// until then.
		drawable = new FakedGLAutoDrawable(context);
		listener.init(drawable);
	}

	@Override
	public void display() {
		listener.display(drawable);
	}

	@Override
	public void displayGlassPane() {
	}

	@Override
	public void reshape(Rectangle rect) {
		listener.reshape(drawable, (int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
				(int) rect.getHeight());
	}
}
