package jjdh.opengl.scenegraph.simple.common;

import javax.media.opengl.GL;

import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;

/**
 * A <code>CameraNode</code> comes with three sub-nodes: one rendered before the
 * camera is applied, one rendered after the camera-rotation and one rendered after
 * the camera-rotation and -position.
 * 
 * Not the objectmesh itself is moved, but instead the camera and its orientation.
 * The modelview matrix is reset before the child nodes are rendered.
 */
public class CameraNode extends ContainerScenegraphNode {
	protected CameraHandler cameraHandler;

	protected ContainerScenegraphNode beforeCamera;
	protected ContainerScenegraphNode afterRotation;
	protected ContainerScenegraphNode afterPosition;

	public CameraNode(Camera camera) {
		this.cameraHandler = camera.getHandler();

		beforeCamera = new ContainerScenegraphNode();
		afterRotation = new ContainerScenegraphNode();
		afterPosition = new ContainerScenegraphNode();

		// These nodes are added as children, but render below draws them itself in a fixed order.
		super.addAll(beforeCamera, afterRotation, afterPosition);
	}

	public void render(GL gl) {
		// Resets whichever matrix is current, so transforms left by earlier nodes do not reach the
		// camera.
		gl.glLoadIdentity();

		beforeCamera.render(gl);
		// Rotation comes before position, so afterRotation children follow the view direction but
		// not the camera's position.
		cameraHandler.applyRotation(gl);
		afterRotation.render(gl);
		cameraHandler.applyPosition(gl);
		afterPosition.render(gl);
	}

	public ContainerScenegraphNode getBeforeCamera() {
		return beforeCamera;
	}

	public ContainerScenegraphNode getAfterRotation() {
		return afterRotation;
	}

	public ContainerScenegraphNode getAfterPosition() {
		return afterPosition;
	}

	/**
	 * Same node as getAfterPosition.
	 */
	public ContainerScenegraphNode getAfterCamera() {
		return afterPosition;
	}
}
