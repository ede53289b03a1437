/*
 * Int view over the byte buffer at four bytes per index; the no-arg constructor leaves buffer null
 * until recreateIntegerBuffer is called.
 */
package jjdh.opengl.engine.buffers;

import java.nio.IntBuffer;

public abstract class SingleIntegerBuffer extends AbstractBuffer
{
	protected IntBuffer buffer;
	
	public SingleIntegerBuffer()
	{}
	
	public SingleIntegerBuffer(int maxElements)
	{
		recreateIntegerBuffer(maxElements);
	}
	
	protected void recreateIntegerBuffer(int maxElements)
	{
		recreateByteBuffer(maxElements * 4);
		buffer = byteBuffer.asIntBuffer();
	}
	
	public String toString()
	{
		return buffer.toString();
	}

}
