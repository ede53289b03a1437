/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.texture.TextureIO: the factory methods this project uses.
 */
package com.sun.opengl.util.texture;

import java.awt.image.BufferedImage;

import javax.media.opengl.GLException;

/**
 * Textures built from data use the GL current on the calling thread.
 */
public class TextureIO {
	public static Texture newTexture(TextureData data) throws GLException, IllegalArgumentException {
		return new Texture(data);
	}

	public static Texture newTexture(int target) throws GLException {
		return new Texture(target);
	}

	public static Texture newTexture(BufferedImage image, boolean mipmap) throws GLException {
		return newTexture(newTextureData(image, mipmap));
	}

	public static TextureData newTextureData(BufferedImage image, boolean mipmap) {
		return new TextureData(0, 0, mipmap, image);
	}
}
