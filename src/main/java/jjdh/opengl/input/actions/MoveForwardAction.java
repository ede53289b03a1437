package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Camera;

/**
 * The Class MoveForwardAction.
 */
public class MoveForwardAction extends CameraAction {

	/**
	 * Instantiates a new move forward action.
	 * 
	 * @param camera the camera
	 */
	public MoveForwardAction(Camera camera) {
		super(camera);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#start()
	 */
	@Override
	public void start() {
		// The movement flag stays set until stop runs on key release.
		cameraHandler.moveForward(true);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#stop()
	 */
	@Override
	public void stop() {
		cameraHandler.moveForward(false);
	}

	@Override
	public String getDescription() {
		return "Moves the " + camera + " forward.";
	}

}
