package jjdh.opengl.core.interfaces;

import jjdh.opengl.initialization.SystemContext;

/**
 * Objects needing setup with the running system context.
 */
public interface Initable {

	/**
	 * Method that should initialize this Object.
	 * 
	 * @param context
	 *            the running context of the opengl application
	 */
	public void init(SystemContext context);

}
