/*
 * Texture coordinates as (s, t) float pairs; enable points GL's texture-coordinate array at the
 * buffer object, or at the rewound client buffer when none was uploaded.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class TextureBuffer extends FloatBlockBuffer
{
	
	public TextureBuffer(int maxElements)
	{
		super(maxElements);
	}
	
	public final int getBlockSize()
	{
		return 2;
	}
	
	public void enable(GL gl)
	{
		gl.glEnableClientState(GL.GL_TEXTURE_COORD_ARRAY);
		if(isVBO)
		{
			gl.glBindBufferARB(GL.GL_ARRAY_BUFFER_ARB, vboIndex);
			gl.glTexCoordPointer(2, GL.GL_FLOAT, 0, 0L);
		}
		else
		{
			buffer.rewind();
			gl.glTexCoordPointer(2, GL.GL_FLOAT, 0, buffer);
		}
	}
	
	public void disable(GL gl)
	{}
	
}
