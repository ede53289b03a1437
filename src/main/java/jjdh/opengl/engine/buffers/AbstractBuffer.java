/*
 * Base for the GL data buffers: the data lives in a direct byte buffer, and the first bind on a
 * context offering the ARB buffer-object functions uploads it once into a vertex buffer object
 * whose id goes into vboIndex. Subclasses read isVBO to point GL either at that buffer object or
 * at client memory.
 */
package jjdh.opengl.engine.buffers;

import com.sun.opengl.util.BufferUtil;

import java.nio.ByteBuffer;

import javax.media.opengl.GL;

public abstract class AbstractBuffer implements GLBuffer
{
	
	protected ByteBuffer byteBuffer;
	protected boolean isVBO;
	protected int vboIndex;
	
	protected void recreateByteBuffer(int capacity)
	{
		// Recreating resets isVBO and vboIndex, so fresh data is uploaded again on the next bind.
		byteBuffer = BufferUtil.newByteBuffer(capacity);
		isVBO = false;
		vboIndex = 0;
	}
	
	public boolean isBindable(GL gl)
	{
		return gl.isFunctionAvailable("glGenBuffersARB")
				&& gl.isFunctionAvailable("glBindBufferARB")
				&& gl.isFunctionAvailable("glBufferDataARB")
				&& gl.isFunctionAvailable("glDeleteBuffersARB");
	}
	
	public void bind(GL gl)
	{
		bind(gl, GL.GL_ARRAY_BUFFER_ARB);
	}
	
	public void bind(GL gl, int type)
	{
		if(!isVBO && isBindable(gl))
		{
			int[] tmp = new int[1];
			gl.glGenBuffersARB(1, tmp, 0);
			gl.glBindBufferARB(type, tmp[0]);
			// Rewinding makes the upload start at byte 0 and cover everything up to the limit.
			byteBuffer.rewind();
			gl.glBufferDataARB(type, byteBuffer.limit(), byteBuffer, GL.GL_STATIC_DRAW_ARB);
			vboIndex = tmp[0];
			isVBO = true;
		}
	}
	
	public void dispose(GL gl)
	{
		if(isVBO)
		{
		}
	}
	
	public boolean isVBO()
	{
		return isVBO;
	}


	
	public String toString()
	{
		return byteBuffer.toString();
	}

}
