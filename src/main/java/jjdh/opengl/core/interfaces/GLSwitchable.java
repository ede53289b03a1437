package jjdh.opengl.core.interfaces;

import javax.media.opengl.GL;

/**
 * Something that can be turned on and off in a GL context.
 */
public interface GLSwitchable {

	/**
	 * Enables this onbject using the Method glEnable(GL.?);
	 * 
	 * @param gl
	 *            the GL
	 */
	public void enable(GL gl);

	/**
	 * Disables the object using the Method glDisable(GL.?);
	 * 
	 * @param gl
	 *            the GL
	 */
	public void disable(GL gl);
}
