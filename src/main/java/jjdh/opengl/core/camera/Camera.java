/*
 * Renders a scenegraph node into an offscreen texture through a framebuffer object that is created
 * on first use and reused afterwards. The handler supplies the modelview rotation and translation
 * used for that render. The objective is only stored and exposed here. The caller's modelview
 * matrix and viewport are put back after each picture.
 */
package jjdh.opengl.core.camera;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.opengl.core.FramebufferObject;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;

public class Camera {

	protected CameraHandler cameraHandler = new CameraHandler();
	protected Objective objective = new Objective();
	protected String name;
	protected FramebufferObject fbo;
	protected Texture picture;

	public Camera() {
		this("A Camera");
	}

	public Camera(String name) {
		this.name = name;
	}

	public void setHandler(CameraHandler handler) {
		this.cameraHandler = handler;
	}

	public CameraHandler getHandler() {
		return cameraHandler;
	}

	public void setObjective(Objective objective) {
		this.objective = objective;
	}

	public Objective getObjective() {
		return objective;
	}

	/**
	 * Each call attaches a new texture of the given size. With deletePrev false, the previous
	 * texture stays alive and is the caller's to dispose.
	 */
	public void takePicture(GL gl, ScenegraphNode object, boolean deletePrev, int pictureWidth, int pictureHeight) {
		if (fbo == null) {
			fbo = new FramebufferObject(gl);
		}

		gl.glPushMatrix(); // save state
		{
			// Loading the identity makes the handler's transform the whole modelview, not one
			// compounded onto the caller's matrix.
			gl.glLoadIdentity();
			cameraHandler.apply(gl);

			fbo.bindChecked();
			// color attachment 0, RGB, pictureWidth x pictureHeight
			Texture texture = fbo.createAndAttach2DTexture(GL.GL_COLOR_ATTACHMENT0_EXT, GL.GL_RGB, pictureWidth, pictureHeight);
			// The picture gets a viewport of its own size and starts from the clear color; the
			// caller's viewport comes back after it.
			int[] viewport = new int[4];
			gl.glGetIntegerv(GL.GL_VIEWPORT, viewport, 0);
			gl.glViewport(0, 0, pictureWidth, pictureHeight);
			gl.glClear(GL.GL_COLOR_BUFFER_BIT);
			object.render(gl);
			gl.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
			fbo.unbindRestore();

			// On the first call there is no earlier picture to dispose.
			if (picture != null) {
				if (deletePrev) {
					picture.dispose();
				}
			}
			picture = texture;
		}
		gl.glPopMatrix(); // restore state
	}

	public Texture getPicture() {
		return picture;
	}

	@Override
	public final String toString() {
		return name;
	}

}
