package jjdh.opengl.core.interfaces;

import java.awt.Rectangle;

/**
 * Objects that adapt themselves to a new bounding rectangle.
 */
public interface Reshapeable {

	/**
	 * Resizes the Object to the given dimensions.
	 * 
	 * @param bounds
	 *            Rectangle with bounds describing the resized state.
	 */
	public void reshape(Rectangle bounds);
	
}
