/*
 * Per-vertex normals as xyz float triples; enable points GL's normal array at the buffer object or
 * at the rewound client buffer. getBlockSize is final, so the size used during construction stays
 * fixed.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class NormalBuffer extends FloatBlockBuffer
{
	
	public NormalBuffer(int size)
	{
		super(size);
	}
	
	public final int getBlockSize()
	{
		return 3;
	}
	
	public void enable(GL gl)
	{
		gl.glEnableClientState(GL.GL_NORMAL_ARRAY);
		if(isVBO)
		{
			gl.glBindBufferARB(GL.GL_ARRAY_BUFFER_ARB, vboIndex);
			gl.glNormalPointer(GL.GL_FLOAT, 0, 0L);
		}
		else
		{
			buffer.rewind();
			gl.glNormalPointer(GL.GL_FLOAT, 0, buffer);
		}
	}
	
	public void disable(GL gl)
	{
		gl.glDisableClientState(GL.GL_NORMAL_ARRAY);
	}
	
}
