/*
 * Reads the little-endian binary fields of an MD2 model through a buffered wrapper: byte blocks,
 * 32-bit ints and floats, 16-bit shorts, fixed-length and zero-terminated strings, and skips.
 * Fixed-size reads throw EOFException on a short stream instead of returning partial data, and
 * byteCount totals the bytes taken by readBytes and skip.
 */
package jjdh.java.resource.loader;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class MD2InputStream extends InputStream
{
	// Members
	protected InputStream input;
	protected int byteCount;
	
	
    public MD2InputStream(InputStream input)
    {
        this.input = new BufferedInputStream(input);
    }
    
    
    public int read() throws IOException
    {
        return input.read();
    }
    
    public byte[] readBytes(int byteCount) throws IOException
    {
        // Read a number of Bytes and return them as byte[].
        byte[] ret = new byte[byteCount];
        int offset = 0;
        // Loops because a single read may return fewer bytes than asked.
        while (offset < byteCount)
        {
            int count = input.read(ret, offset, byteCount - offset);
            if (count < 0)
                throw new EOFException("Unexpected end of MD2 stream");
            offset += count;
        }
        this.byteCount+=byteCount;
        return ret;
    }
    
    public int readInt() throws IOException 
    {
    	// little endian
    	byte[] ib = readBytes(4);
    	// Each byte is masked to 0..255 before shifting: bytes 01 00 00 00 give 1, bytes FF FF FF
    	// FF give -1.
    	return (ib[0]&0xff) | (ib[1]&0xff)<<8 | (ib[2]&0xff)<<16 | (ib[3]&0xff)<<24;
    }
    
    public float readFloat() throws IOException
    {
    	return Float.intBitsToFloat( readInt() );
    }
    
    public String readString(int length) throws IOException
    {
    	return (new String(readBytes(length)));
    }
    
    public String readString() throws IOException
    {
    	String ret = "";
    	int b;
    	while((b = input.read()) != '\0')
    	{
    		if (b < 0)
    			throw new EOFException("Unexpected end of MD2 stream");
    		ret += (char)b;
    	}
    	return ret;
    }
    
    public short readShort() throws IOException
    {
    	byte[] ib = readBytes(2);
    	// The high byte is not masked, so its sign carries into the result: bytes 34 12 give
    	// 0x1234, bytes FF FF give -1.
    	return (short)((ib[0]&0xff) | ib[1]<<8);
    }
    
    public void skip(int byteCount) throws IOException
    {
        // Skip a number of Bytes
    	if(byteCount>0)
    	{
    		input.skipNBytes(byteCount);
    		this.byteCount+=byteCount;
    	}
    }
    
    public int getByteCount()
    {
    	return byteCount;
    }
}
