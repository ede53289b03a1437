/*
 * Lets an input listener override only the callbacks it needs. Every key, mouse and wheel event is
 * swallowed here, and mouse look and action binding do nothing, so a subclass that binds keys must
 * supply its own handling.
 */
package jjdh.opengl.input;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * Implements every method of {@link JoglInputListener} with an empty body.
 */
public abstract class JoglInputAdapter implements JoglInputListener {

	public void keyTyped(KeyEvent event) {
	}

	public void keyPressed(KeyEvent event) {
	}

	public void keyReleased(KeyEvent event) {
	}

	public void mouseClicked(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mouseDragged(MouseEvent event) {
	}

	public void mouseMoved(MouseEvent event) {
	}

	public void mouseWheelMoved(MouseWheelEvent event) {
	}

	/**
	 * The flag is dropped, so mouse look has no effect unless a subclass overrides this.
	 */
	public void setMouseLook(boolean isEnabled) {
	}

	/**
	 * Both bindAction overloads and all three unbindAction overloads discard their arguments, so a
	 * key bound here triggers nothing.
	 */
	public void bindAction(int keyCode, IContinuousAction action) {
	}

	public void bindAction(int keyCode, ISingularAction action) {
	}

	public void unbindAction(int keyCode) {
	}

	public void unbindAction(IContinuousAction action) {
	}

	public void unbindAction(ISingularAction action) {
	}
}
