package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Camera;

/**
 * The Class StrafeRightAction.
 */
public class StrafeRightAction extends CameraAction {

	/**
	 * Instantiates a new strafe right action.
	 * 
	 * @param camera the camera
	 */
	public StrafeRightAction(Camera camera) {
		super(camera);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#start()
	 */
	@Override
	public void start() {
		// Strafing continues while the flag stays true.
		cameraHandler.strafeRight(true);

	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#stop()
	 */
	@Override
	public void stop() {
		cameraHandler.strafeRight(false);

	}

	@Override
	public String getDescription() {
		return "Moves the " + camera + " to the right.";
	}

}
