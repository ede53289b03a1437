package dh.java.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class Streams
{
	private Streams()
	{
	}
	
	/**
	 * Reads the InputStream to its end into a direct little-endian ByteBuffer. A read error is printed and ends the
	 * reading.
	 * 
	 * @param in
	 *            InputStream to be read
	 * @return ByteBuffer containing the data read, ready for reading
	 */
	public static ByteBuffer asByteBuffer(InputStream in)
	{
		// Starts at 8 bytes and grows as needed.
		ByteBufferOutputStream out = new ByteBufferOutputStream();
		byte[] b = new byte[4096];
		int n = 0;
		try
		{
			while( n >= 0 )
			{
				// Reads until -1; a read of 0 bytes keeps the loop going.
				n = in.read(b,0,b.length);
				if( n >= 0 )
				{
					out.write(b,0,n);
				}
			}
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		// The result is flipped: position 0, limit at the number of bytes read.
		ByteBuffer buf = out.toByteBuffer();
		System.gc();
		return buf;
	}

	/**
	 * Reads the InputStream to its end into a byte array. A read error is printed and ends the reading.
	 * 
	 * @param in
	 *            InputStream to be read
	 * @return byte array containing the data read
	 */
	public static byte[] asByteArray(InputStream in)
	{
		// A stream error ends the loop, and the bytes read so far are returned.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n = 0;
		try
		{
			while( n >= 0 )
			{
				n = in.read(b,0,b.length);
				if( n >= 0 )
				{
					out.write(b,0,n);
				}
			}
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		byte[] arr = out.toByteArray();
		out = null;
		return arr;
	}
}
