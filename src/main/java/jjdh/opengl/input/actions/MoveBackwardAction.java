package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Camera;

/**
 * The Class MoveBackwardAction.
 */
public class MoveBackwardAction extends CameraAction {

	/**
	 * Instantiates a new move backward action.
	 * 
	 * @param camera the camera
	 */
	public MoveBackwardAction(Camera camera) {
		super(camera);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#start()
	 */
	@Override
	public void start() {
		// The handler keeps moving the camera while the flag stays true; stop clears it.
		cameraHandler.moveBackward(true);
	}

	/* (non-Javadoc)
	 * @see jjdh.opengl.input.IContinuousAction#stop()
	 */
	@Override
	public void stop() {
		cameraHandler.moveBackward(false);
	}

	@Override
	public String getDescription() {
		return "Moves the " + camera + " backward.";
	}

}
