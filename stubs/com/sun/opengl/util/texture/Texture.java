/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.texture.Texture: JOGL 2's texture, used with the GL
 * current on the calling thread.
 */
package com.sun.opengl.util.texture;

import javax.media.opengl.GLException;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GLContext;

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
	}

	private static GL gl() {
		return GLContext.getCurrentGL();
	}
}
