/*
 * Float view over the inherited byte buffer at four bytes per float; the two views keep separate
 * positions, which is why rewind resets both.
 */
package jjdh.opengl.engine.buffers;

import java.nio.FloatBuffer;

public abstract class SingleFloatBuffer extends AbstractBuffer
{
	protected FloatBuffer buffer;

	public SingleFloatBuffer()
	{}

	public SingleFloatBuffer(int size)
	{
		recreateFloatBuffer(size);
	}

	protected void recreateFloatBuffer(int size)
	{
		recreateByteBuffer(size * 4);
		buffer = byteBuffer.asFloatBuffer();
	}
	
	public void rewind()
	{
		buffer.rewind();
		byteBuffer.rewind();
	}
	
	public String toString()
	{
		return buffer.toString();
	}

}
