/*
 * GL resource that can be switched on and off, uploaded into a buffer object and released.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

import jjdh.opengl.core.interfaces.GLSwitchable;

public interface GLBuffer extends GLSwitchable
{
	boolean isBindable(GL gl);
	
	void bind(GL gl);
	
	boolean isVBO();
	
	void dispose(GL gl);
	
}
