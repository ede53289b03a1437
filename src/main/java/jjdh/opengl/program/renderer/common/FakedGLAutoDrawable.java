/*
 * Presents a SystemContext as a GLAutoDrawable so that code written against that interface can run
 * inside this renderer framework. The GL, the width and height, and buffer swapping are looked up
 * from the context on every call. Every listener add and remove method forwards unchanged to the
 * AWT component taken from the context at construction. The remaining members, which would create
 * contexts, change size or drive display, throw an Error. A listener given this drawable may use
 * only the forwarded members.
 */
package jjdh.opengl.program.renderer.common;

import java.awt.Component;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLContext;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLException;

import jjdh.opengl.initialization.SystemContext;

public class FakedGLAutoDrawable implements GLAutoDrawable {
	/**
	 * Kept so that the GL and the drawable are fetched fresh on each call instead of cached.
	 */
	protected final SystemContext context;
	/**
	 * Read once in the constructor, so all listener registrations go to this same component for
	 * the wrapper's lifetime.
	 */
	protected final Component component;

	public FakedGLAutoDrawable(SystemContext context) {
		this.context = context;
		this.component = context.getComponent();
	}

	/**
	 * Unsupported members throw Error, not an exception, so a caller's catch of Exception will not
	 * intercept them.
	 */
	public GLContext getContext() {
		throw new Error("Not implemented by this wrapper");
	}

	public void addGLEventListener(GLEventListener listener) {
		throw new Error("Not implemented by this wrapper");
	}

	public void removeGLEventListener(GLEventListener listener) {
		throw new Error("Not implemented by this wrapper");
	}

	public void display() {
		throw new Error("Not implemented by this wrapper");
	}

	public void repaint() {
		throw new Error("Not implemented by this wrapper");
	}

	public void setAutoSwapBufferMode(boolean onOff) {
		throw new Error("Not implemented by this wrapper");
	}

	public boolean getAutoSwapBufferMode() {
		throw new Error("Not implemented by this wrapper");
	}

	/**
	 * No caching: this returns whatever GL the context holds at the moment of the call.
	 */
	public GL getGL() {
		return context.getGL();
	}

	public void setGL(GL gl) {
		throw new Error("Not implemented by this wrapper");
	}

	public GLContext createContext(GLContext shareWith) {
		throw new Error("Not implemented by this wrapper");
	}

	public void setRealized(boolean realized) {
		throw new Error("Not implemented by this wrapper");
	}

	/**
	 * Size cannot be set through this wrapper; width and height are only read from the context's
	 * drawable.
	 */
	public void setSize(int width, int height) {
		throw new Error("Not implemented by this wrapper");
	}

	/**
	 * Width and height come from the context's drawable, not from the AWT component that the
	 * listener methods use.
	 */
	public int getWidth() {
		return context.getDrawable().getWidth();
	}

	public int getHeight() {
		return context.getDrawable().getHeight();
	}

	/**
	 * Any GLException thrown by the underlying drawable passes straight through to the caller.
	 */
	public void swapBuffers() throws GLException {
		context.getDrawable().swapBuffers();
	}

	/**
	 * Listeners attached here receive the component's own AWT events, and removing them goes
	 * through the component as well.
	 */
	public void addComponentListener(ComponentListener l) {
		component.addComponentListener(l);
	}

	public void removeComponentListener(ComponentListener l) {
		component.removeComponentListener(l);
	}

	public void addFocusListener(FocusListener l) {
		component.addFocusListener(l);
	}

	public void removeFocusListener(FocusListener l) {
		component.removeFocusListener(l);
	}

	public void addHierarchyBoundsListener(HierarchyBoundsListener l) {
		component.addHierarchyBoundsListener(l);
	}

	public void removeHierarchyBoundsListener(HierarchyBoundsListener l) {
		component.removeHierarchyBoundsListener(l);
	}

	public void addHierarchyListener(HierarchyListener l) {
		component.addHierarchyListener(l);
	}

	public void removeHierarchyListener(HierarchyListener l) {
		component.removeHierarchyListener(l);
	}

	public void addInputMethodListener(InputMethodListener l) {
		component.addInputMethodListener(l);
	}

	public void removeInputMethodListener(InputMethodListener l) {
		component.removeInputMethodListener(l);
	}

	public void addKeyListener(KeyListener l) {
		component.addKeyListener(l);
	}

	public void removeKeyListener(KeyListener l) {
		component.removeKeyListener(l);
	}

	public void addMouseListener(MouseListener l) {
		component.addMouseListener(l);
	}

	public void removeMouseListener(MouseListener l) {
		component.removeMouseListener(l);
	}

	public void addMouseMotionListener(MouseMotionListener l) {
		component.addMouseMotionListener(l);
	}

	public void removeMouseMotionListener(MouseMotionListener l) {
		component.removeMouseMotionListener(l);
	}

	public void addMouseWheelListener(MouseWheelListener l) {
		component.addMouseWheelListener(l);
	}

	public void removeMouseWheelListener(MouseWheelListener l) {
		component.removeMouseWheelListener(l);
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
		component.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		component.removePropertyChangeListener(l);
	}

	/**
	 * The named variant registers the listener for changes of that one property only, as in the
	 * AWT component API.
	 */
	public void addPropertyChangeListener(String name, PropertyChangeListener l) {
		component.addPropertyChangeListener(name, l);
	}

	public void removePropertyChangeListener(String name, PropertyChangeListener l) {
		component.removePropertyChangeListener(name, l);
	}
}
