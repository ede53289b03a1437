/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.texture.TextureData: JOGL 2's data of an AWT image.
 */
package com.sun.opengl.util.texture;

import java.awt.image.BufferedImage;

import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.util.texture.awt.AWTTextureData;

public class TextureData extends AWTTextureData {
	public TextureData(int internalFormat, int pixelFormat, boolean mipmap, BufferedImage image) {
		super(GLProfile.get(GLProfile.GL2), internalFormat, pixelFormat, mipmap, image);
	}
}
