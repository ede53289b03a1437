package jjdh.opengl.input;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

/**
 * The Interface JoglInputListener.
 */
public interface JoglInputListener extends KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {
	
	/**
	 * Turns the pointer-driven camera rotation on or off; ToggleViewModeAction passes false for
	 * the orthogonal objective.
	 */
	public void setMouseLook(boolean isEnabled);

	/**
	 * Bind action.
	 *
	 * @param keyCode the key code
	 * @param action the action
	 */
	public void bindAction(int keyCode, IContinuousAction action);

	/**
	 * Bind action.
	 *
	 * @param keyCode the key code
	 * @param action the action
	 */
	public void bindAction(int keyCode, ISingularAction action);

	/**
	 * Unbind action.
	 *
	 * @param keyCode the key code
	 */
	public void unbindAction(int keyCode);

	/**
	 * Unbind action.
	 *
	 * @param action the action
	 */
	public void unbindAction(IContinuousAction action);

	/**
	 * Unbind action.
	 *
	 * @param action the action
	 */
	public void unbindAction(ISingularAction action);
}
