package jjdh.opengl.input;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.MemoryImageSource;

import javax.swing.SwingUtilities;

/**
 * Catches the mouse inside a component: the cursor can be hidden and the mouse
 * can be moved back to the center of the component with an AWT Robot.
 */
public class MouseRobot {

	private Component component;

	private Cursor defaultCursor;

	private Cursor emptyCursor;

	private boolean isVisible;

	private Robot robot;

	private int centerX;

	private int centerY;

	/**
	 * The hidden cursor and the robot are built once here. The centre is recomputed when the
	 * component is resized or moved, and before each centring, since moving the window does not
	 * move the component within it.
	 */
	public MouseRobot(Component component) {
		this.component = component;

		defaultCursor = Cursor.getDefaultCursor();
		isVisible = true;

		Toolkit toolkit = component.getToolkit();
		// A 1x1 image becomes the cursor used while the mouse is hidden.
		emptyCursor = toolkit.createCustomCursor(toolkit.createImage(new MemoryImageSource(1, 1, new int[] { 0 }, 0, 1)),
				new Point(0, 0), "img");

		try {
			robot = new Robot();
		} catch (AWTException e) {
			e.printStackTrace();
		}

		this.component.addComponentListener(new ComponentListener() {
			@Override
			public void componentResized(ComponentEvent e) {
				calculateCenter();
			}

			@Override
			public void componentMoved(ComponentEvent e) {
				calculateCenter();
			}

			@Override
			public void componentShown(ComponentEvent e) {
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});
	}

	public void setMouseVisible(boolean isVisible) {
		this.isVisible = isVisible;

		component.setCursor(isVisible ? defaultCursor : emptyCursor);

		System.out.format("MouseRobot.setMouseVisible(%s)%n", this.isVisible);
	}

	public boolean isVisible() {
		return isVisible;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public void centerMouse() {
		// Screen coordinates, because Robot moves the pointer in screen space.
		calculateCenter();
		robot.mouseMove(centerX, centerY);
	}

	private void calculateCenter() {
		Dimension size = component.getSize();
		double centerX = size.getWidth() / 2.0;
		double centerY = size.getHeight() / 2.0;

		// Truncated to whole pixels, then converted to screen space. An 801x601 component gives
		// (400, 300) before conversion.
		Point centralPoint = new Point((int) centerX, (int) centerY);

		SwingUtilities.convertPointToScreen(centralPoint, component);

		this.centerX = (int) centralPoint.getX();
		this.centerY = (int) centralPoint.getY();
	}
}
