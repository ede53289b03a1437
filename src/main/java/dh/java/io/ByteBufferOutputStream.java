/*
 * Collects written bytes in a direct little-endian ByteBuffer that grows when full. Count is the
 * number of bytes written and matches the buffer's position. toByteBuffer returns a flipped
 * duplicate that shares the current buffer's content. Reset throws, so the written data can only
 * grow.
 */
package dh.java.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferOutputStream extends OutputStream
{
	protected ByteBuffer buffer;
	protected int count;

	public ByteBufferOutputStream()
	{
		this(8);
	}

	public ByteBufferOutputStream(int size)
	{
		if( size < 0 )
		{
			throw new IllegalArgumentException("Negative initial size: " + size);
		}
		buffer = ByteBuffer.allocateDirect(size);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	public synchronized void write(int b)
	{
		int newcount = count + 1;
		if( newcount > buffer.capacity() )
		{
			// The new capacity is double the old one, or the needed size if that is larger: at
			// capacity 8 and count 8, writing 1 byte allocates 16, while writing 20 bytes
			// allocates 28.
			ByteBuffer buf = ByteBuffer.allocateDirect(Math.max(buffer.capacity() << 1, newcount));
			buf.order(ByteOrder.LITTLE_ENDIAN);
			// Flipping bounds the old buffer to the written bytes and rewinds it, so put copies
			// exactly count bytes.
			buffer.flip();
			buf.put(buffer);
			buffer = buf;
		}
		buffer.put((byte) b);
		count = newcount;
	}

	@Override
	public synchronized void write(byte[] b, int off, int len)
	{
		if( off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0 )
			throw new IndexOutOfBoundsException();
		if( len == 0 )
			return;
		int newcount = count + len;
		if( newcount > buffer.capacity() )
		{
			ByteBuffer newbuffer = ByteBuffer.allocateDirect(Math.max(buffer.capacity() << 1, newcount));
			newbuffer.order(ByteOrder.LITTLE_ENDIAN);
			buffer.flip();
			newbuffer.put(buffer);
			buffer = newbuffer;
		}
		buffer.put(b,off,len);
		count = newcount;
	}

	/**
	 * Reset is not supported on ByteBufferOutputStreams
	 */
	public synchronized void reset()
	{
		throw new UnsupportedOperationException();
	}

	public synchronized ByteBuffer toByteBuffer()
	{
		ByteBuffer buf = buffer.duplicate();
		// Flipping the duplicate sets its limit to the written length and its position to 0, and
		// leaves this stream's own position where it was.
		buf.flip();
		return buf;
	}

	public int size()
	{
		return count;
	}

	@Override
	public void close() throws IOException
	{
	}
}
