/*
 * Something that draws itself with a given GL primitive mode.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public interface GLRenderable
{
	
	public void draw(GL gl, int mode);
	
}
