/*
 * Float buffer counted in fixed-size blocks: capacity and remaining report whole blocks, and put
 * rejects null or any data whose float count is not a multiple of the block size. The constructor
 * calls getBlockSize, so subclasses must return a constant that does not depend on their own
 * fields.
 */
package jjdh.opengl.engine.buffers;

import java.nio.FloatBuffer;

public abstract class FloatBlockBuffer extends SingleFloatBuffer
{
	
	public FloatBlockBuffer(int size)
	{
		recreateFloatBlockBuffer(size);
	}

	protected void recreateFloatBlockBuffer(int size)
	{
		recreateFloatBuffer(size * getBlockSize());
	}
	
	public abstract int getBlockSize();
	
	public int capacity()
	{
		return buffer.capacity() / getBlockSize();
	}
	
	public int remaining()
	{
		return buffer.remaining() / getBlockSize();
	}
	
	public void put(float... f)
	{
		if(f == null)
			throw new IllegalArgumentException("Can't add 'null' to this buffer");
		// With block size 3, six floats are stored as two blocks, while four floats throw.
		if((f.length % getBlockSize()) == 0)
			buffer.put(f);
		else
			throw new IllegalArgumentException("Only can add multiples of " + getBlockSize());
	}
	
	public void put(FloatBuffer f)
	{
		if(f == null)
			throw new IllegalArgumentException("Can't add 'null' to this buffer");
		if((f.remaining() % getBlockSize()) == 0)
			buffer.put(f);
		else
			throw new IllegalArgumentException("Only can add multiples of " + getBlockSize());
	}
	
	public String toString()
	{
		return String.format("%s: %s", getClass().getName(), buffer);
	}

}
