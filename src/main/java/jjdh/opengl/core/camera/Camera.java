package jjdh.opengl.core.camera;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.opengl.core.FramebufferObject;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;

/**
 * A named camera that renders a scene node into an offscreen texture, using its handler for the
 * view and its objective for the projection.
 */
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

	public void takePicture(GL gl, ScenegraphNode object, boolean deletePrev, int pictureWidth, int pictureHeight) {
		// The framebuffer object is created on the first picture and reused for every later one.
		if (fbo == null) {
			fbo = new FramebufferObject(gl);
		}

		gl.glPushMatrix(); // save state
		{
			gl.glLoadIdentity();
			cameraHandler.apply(gl);

			fbo.bindChecked();
			// color attachment 0, RGB, fixed 512x512 picture
			Texture texture = fbo.createAndAttach2DTexture(36064, GL.GL_RGB, 512, 512);
			object.render(gl);
			fbo.unbind();

			// The previous picture is disposed only when deletePrev is true; otherwise this camera
			// just drops it, and whoever still holds it must dispose it.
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
