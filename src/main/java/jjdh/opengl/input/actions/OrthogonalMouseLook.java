/*
 * Pans the camera by dragging while started. start records the pointer position in component
 * coordinates and registers for motion events, and stop unregisters them. ToggleViewModeAction
 * binds it to the first mouse button, so press and release enclose each drag.
 */
package jjdh.opengl.input.actions;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.input.IContinuousAction;
import jjdh.opengl.program.OpenGLProgram;

public class OrthogonalMouseLook implements IContinuousAction, MouseMotionListener {

	OpenGLProgram program;
	boolean isActivated;
	boolean isCentered;
	Point lastMouseLocation;

	public OrthogonalMouseLook(OpenGLProgram program) {
		this.program = program;
		this.isActivated = false;
		this.isCentered = false;
	}

	@Override
	public void start() {
		isActivated = true;
		lastMouseLocation = MouseInfo.getPointerInfo().getLocation();
		// The drag events are in the component's coordinates, so the screen position is converted.
		SwingUtilities.convertPointFromScreen(lastMouseLocation, program.getContext().getComponent());
		program.getContext().getComponent().addMouseMotionListener(this);
	}

	@Override
	public void stop() {
		isActivated = false;
		program.getContext().getComponent().removeMouseMotionListener(this);
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		if (!isActivated) {
			return;
		}

		// The flag alternates on every drag event, so only every second one moves the camera.
		if (!isCentered) {
			// only every second drag event moves the camera
			isCentered = true;

			return;

		} else {
			isCentered = false;
		}

		CameraHandler cameraHandler = program.getCamera().getHandler();

		float radius = 10.0f;

		// Dragging left makes deltaX positive. For example, x going from 200 to 180 and y going
		// from 300 to 320 both give 2.0.
		float deltaX = (float) (this.lastMouseLocation.getX() - event.getX()) / radius;
		float deltaY = (float) (event.getY() - this.lastMouseLocation.getY()) / radius;
		cameraHandler.changeXPosition(deltaX);
		cameraHandler.changeYPosition(deltaY);

		// The base is updated only on events that move the camera, so the motion of a skipped
		// event counts in the next delta.
		lastMouseLocation = event.getPoint();
	}

	@Override
	public void mouseMoved(MouseEvent event) {

	}

	@Override
	public String getDescription() {
		return "Enables the orthogonal MouseLook.";
	}
}
