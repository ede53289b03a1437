package jjdh.opengl.meshes.common;

import com.sun.opengl.util.texture.Texture;

import java.util.Arrays;
import java.util.List;

import javax.media.opengl.GL;

/**
 * The Class NewSkyBox.
 */
public class NewSkyBox extends MultiTextureBox {

	/**
	 * Instantiates a new box.
	 * 
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param depth
	 *            the depth
	 * @param textures
	 *            the textures
	 */
	public NewSkyBox(float width, float height, float depth, Texture[] textures) {
		// Arrays.asList wraps the array without copying it, so the list stays backed by the
		// caller's array.
		this(width, height, depth, Arrays.asList(textures));
	}

	/**
	 * Instantiates a new box.
	 * 
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param depth
	 *            the depth
	 * @param textures
	 *            the textures
	 */
	public NewSkyBox(float width, float height, float depth, List<Texture> textures) {
		super(width, height, depth, textures);
	}

	@Override
	protected void privateRender(GL gl) {
		// Without lighting the faces show their textures unshaded. With depth testing off the box
		// is neither depth-tested nor written to the depth buffer, so anything drawn after it
		// covers it.
		gl.glDisable(GL.GL_LIGHTING);
		gl.glDisable(GL.GL_DEPTH_TEST);
		super.privateRender(gl);
		// Both are switched back on whatever their state was before.
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_DEPTH_TEST);
	}
}
