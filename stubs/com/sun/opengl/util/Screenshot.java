/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.Screenshot: reads the current GL's frame buffer.
 */
package com.sun.opengl.util;

import java.awt.image.BufferedImage;

import javax.media.opengl.GLException;

import com.jogamp.opengl.GLContext;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.util.awt.AWTGLReadBufferUtil;

/**
 * Reads a width-by-height image at the origin of the current GL's frame buffer, fixed to the GL2
 * profile.
 */
public class Screenshot {
	public static BufferedImage readToBufferedImage(int width, int height) throws GLException {
		try {
			return new AWTGLReadBufferUtil(GLProfile.get(GLProfile.GL2), false)
					.readPixelsToBufferedImage(GLContext.getCurrentGL(), 0, 0, width, height, true);
		} catch (com.jogamp.opengl.GLException e) {
			throw new GLException(e);
		}
	}
}
