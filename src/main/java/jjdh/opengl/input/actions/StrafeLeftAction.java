package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Camera;

/**
 * The Class StrafeLeftAction.
 */
public class StrafeLeftAction extends CameraAction {

	/**
	 * Instantiates a new strafe left action.
	 * 
	 * @param camera the camera
	 */
	public StrafeLeftAction(Camera camera) {
		super(camera);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#start()
	 */
	@Override
	public void start() {
		// Flag stays true until stop runs on release.
		cameraHandler.strafeLeft(true);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#stop()
	 */
	@Override
	public void stop() {
		cameraHandler.strafeLeft(false);
	}

	@Override
	public String getDescription() {
		return "Moves the " + camera + " to the left.";
	}

}
