/*
 * Reads a ByteBuffer as an InputStream, with pos counting the bytes taken by relative gets from 0
 * up to count, which is the buffer's limit at construction. Each read advances pos and the
 * buffer's own position together. Mark records pos, and reset moves both back to it. Close does
 * nothing, so the stream stays readable.
 */
package dh.java.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream
{
	protected ByteBuffer buffer;
	protected int pos;
	protected int mark;
	protected int count;
	
	public ByteBufferInputStream(ByteBuffer buffer)
	{
		super();
		this.buffer = buffer;
		this.mark = 0;
		this.pos = 0;
		count = buffer.limit();
	}

	@Override
	public synchronized int read()
	{
		// The mask turns a byte stored as -1 into 255, so only the end of data yields -1.
		int ret = ( pos < count ) ? buffer.get() & 0xFF : -1;
		if( ret >= 0 )
			pos ++ ;
		return ret;
	}

	@Override
	public synchronized int read(byte[] b, int off, int len)
	{
		if( b == null )
			throw new NullPointerException();
		else if( off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0 )
			throw new IndexOutOfBoundsException();
		if( pos >= count )
			return -1;
		// A request past the end is shortened: with pos 8, count 10 and len 5, two bytes are
		// copied and 2 is returned.
		if( pos + len > count )
			len = count - pos;
		if( len <= 0 )
			return 0;
		buffer.get(b,off,len);
		pos += len;
		return len;
	}

	@Override
	public synchronized long skip( final long n )
	{
		long num = pos + n > count ? count - pos : n;
		if( num < 0 )
			return 0;
		pos += (int) num;
		byte[] b = new byte[(int) num];
		buffer.get(b);
		return num;
	}

	@Override
	public synchronized int available()
	{
		return count - pos;
	}

	@Override
	public boolean markSupported()
	{
		return true;
	}

	@Override
	public void mark(int readAheadLimit)
	{
		mark = pos;
	}

	@Override
	public synchronized void reset()
	{
		pos = mark;
		buffer.position(mark);
	}

	@Override
	public void close() throws IOException
	{
	}
}
