/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.texture.Texture: JOGL 2's texture, used with the GL
 * current on the calling thread.
 */
package com.sun.opengl.util.texture;

import javax.media.opengl.GLException;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GLContext;
import com.jogamp.opengl.glu.GLU;

public class Texture extends com.jogamp.opengl.util.texture.Texture {
	Texture(int target) {
		super(target);
	}

	Texture(TextureData data) {
		super(gl(), data);
	}

	public void bind() throws GLException {
		bind(gl());
	}

	public void enable() throws GLException {
		enable(gl());
	}

	public void disable() throws GLException {
		disable(gl());
	}

	public void dispose() throws GLException {
		destroy(gl());
	}

	public void setTexParameteri(int parameterName, int value) {
		setTexParameteri(gl(), parameterName, value);
	}

	public void updateImage(TextureData data) throws GLException {
		updateImage(gl(), data);
	}

	public void updateImage(TextureData data, int target) throws GLException {
		updateImage(gl(), data, target);
		// JOGL 2 asks for mipmaps only on this texture's own first target, so the image given for
		// another target (a cube-map face) gets its mipmaps here; else that texture stays incomplete.
		if (data.getMipmap())
			GLU.createGLU(gl()).gluBuild2DMipmaps(target, data.getInternalFormat(), data.getWidth(),
					data.getHeight(), data.getPixelFormat(), data.getPixelType(), data.getBuffer());
	}

	private static GL gl() {
		return GLContext.getCurrentGL();
	}
}
