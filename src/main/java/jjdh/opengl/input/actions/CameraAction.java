package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.input.IContinuousAction;

/**
 * The Class CameraAction is the base of the IContinuousActions which control a
 * camera through its handler.
 */
public abstract class CameraAction implements IContinuousAction {

	protected Camera camera;
	protected CameraHandler cameraHandler;

	/**
	 * Instantiates a new camera action.
	 * 
	 * @param camera
	 *            the camera
	 */
	public CameraAction(Camera camera) {
		this.camera = camera;
		this.cameraHandler = camera.getHandler();
	}

}
