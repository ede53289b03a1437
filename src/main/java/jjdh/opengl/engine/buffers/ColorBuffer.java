/*
 * Colour array of RGB float triples; enable points GL's colour array at the bound buffer object,
 * or at the rewound client buffer when none was uploaded.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class ColorBuffer extends FloatBlockBuffer
{
	
	public ColorBuffer(int maxElements)
	{
		super(maxElements);
	}
	
	public int getBlockSize()
	{
		return 3;
	}
	
	public void enable(GL gl)
	{
		gl.glEnableClientState(GL.GL_COLOR_ARRAY);
		if(isVBO)
		{
			gl.glBindBufferARB(GL.GL_ARRAY_BUFFER_ARB, vboIndex);
			gl.glColorPointer(3, GL.GL_FLOAT, 0, 0L);
		}
		else
		{
			buffer.rewind();
			gl.glColorPointer(3, GL.GL_FLOAT, 0, buffer);
		}
	}
	
	public void disable(GL gl)
	{
		gl.glDisableClientState(GL.GL_COLOR_ARRAY);
	}
	
}
