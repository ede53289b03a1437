package jjdh.opengl.core.interfaces;

import javax.media.opengl.GL;

/**
 * Anything that draws itself with the given GL.
 */
public interface Renderable {

	/**
	 * Method causing the actual renderer to render this object into the drawing
	 * context
	 * 
	 * @param gl
	 *            the GL of the current drawing context
	 */
	public void render(GL gl);

}
