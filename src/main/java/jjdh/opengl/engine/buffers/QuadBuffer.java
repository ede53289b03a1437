/*
 * Index buffer of quads in GL_QUADS or GL_QUAD_STRIP mode, sized by mode. In strip mode the first
 * putQuad takes four indices and later calls take two, reusing the pair remembered in nextI0 and
 * nextI1. Each quad is also passed to the normal generator.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class QuadBuffer extends SpecializedIndexBuffer
{
	private int nextI0;
	private int nextI1;
	
	public QuadBuffer(NormalGenerator generator, int maxQuads, int glMode)
	{
		super(generator, glMode);
		
		switch(glMode)
		{
			case GL.GL_QUADS:
				recreateIntegerBuffer(maxQuads * 4);
				break;
			case GL.GL_QUAD_STRIP:
				// A strip shares two indices between neighbours: 10 quads need 4 + 9 * 2 = 22
				// indices, against 40 in GL_QUADS mode.
				recreateIntegerBuffer(4 + (maxQuads - 1) * 2);
				break;
			default:
				throw new IllegalArgumentException("Expecting GL_QUADS or GL_QUADS_STRIP");
		}
	}
	
	public void putQuad(int i0, int i1, int i2, int i3)
	{
		if(glMode == GL.GL_QUADS)
		{
			buffer.put(i0).put(i1).put(i2).put(i3);
			generator.putNormal(i0, i1, i2, i3);
		} else if(buffer.position() == 0)
		{
			buffer.put(i0).put(i1).put(i2).put(i3);
			// Strip vertices zigzag, so the order i0, i1, i3, i2 is the one that walks the quad's
			// outline.
			generator.putNormal(i0, i1, i3, i2);
			nextI0 = i2;
			nextI1 = i3;
		} else
			throw new IllegalArgumentException("GLQuadBuffer is in wrong Mode for this operation");
	}
	
	public void putQuad(int i2, int i3)
	{
		if(glMode == GL.GL_QUAD_STRIP && buffer.position() != 0)
		{
			buffer.put(i2).put(i3);
			generator.putNormal(nextI0, nextI1, i3, i2);
			nextI0 = i2;
			nextI1 = i3;
		} else
			throw new IllegalArgumentException("GLQuadBuffer is in wrong Mode for this operation");
	}
	
	public void drawSingleQuad(GL gl, int quadNo)
	{
		switch(glMode)
		{
			case GL.GL_QUADS:
				// Quad n starts at index 4n in GL_QUADS and 2n in a strip; quad 3 starts at 12 or
				// 6.
				gl.glDrawElements(glMode, 4, GL.GL_UNSIGNED_INT, buffer.position(quadNo * 4));
				break;
			case GL.GL_QUAD_STRIP:
				gl.glDrawElements(glMode, 4, GL.GL_UNSIGNED_INT, buffer.position(quadNo * 2));
				break;
		}
	}

}
