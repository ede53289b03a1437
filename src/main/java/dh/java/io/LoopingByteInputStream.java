package dh.java.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Restarts at the mark whenever the array runs out, so reads fill all len bytes; returns -1 once
 * closed, or when nothing lies between the mark and the end.
 */
public class LoopingByteInputStream extends ByteArrayInputStream
{
	private boolean closed = false;
	
	public LoopingByteInputStream(byte[] buf)
	{
		super(buf);
	}

	@Override
	public int read(byte[] b, int off, int len)
	{
		if( closed )
			return -1;
		int pos = 0;
		while( pos < len )
		{
			int ret = super.read(b,off+pos,len-pos);
			if( ret > 0 )
				pos += ret;
			else if( mark < count )
				reset();
			else
				return pos > 0 ? pos : -1;
		}
		return pos;
	}

	@Override
	public void close() throws IOException
	{
		super.close();
		closed = true;
	}
}
