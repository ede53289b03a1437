/*
 * A unit of work that receives the GL context to run against.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public interface BufferTask
{
	void execute(GL gl);
}
