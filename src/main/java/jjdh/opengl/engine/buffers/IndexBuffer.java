/*
 * Holds unsigned int element indices and draws them with glDrawElements, from the element-array
 * buffer object once bound or else from the client IntBuffer. Subclasses report each primitive
 * they add to the NormalGenerator so normals are built alongside the indices.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public abstract class IndexBuffer extends SingleIntegerBuffer implements GLRenderable
{
	
	protected NormalGenerator generator;
	
	public IndexBuffer(NormalGenerator generator)
	{
		this.generator = generator;
	}
	
	public IndexBuffer(NormalGenerator generator, int maxIndices)
	{
		super(maxIndices);
		this.generator = generator;
	}
	
	public void bind(GL gl)
	{
		bind(gl, GL.GL_ELEMENT_ARRAY_BUFFER);
	}
	
	public void draw(GL gl, int mode)
	{
		// Without a count, the buffer limit is used, which equals its capacity unless the buffer
		// was flipped.
		draw(gl, mode, buffer.limit());
	}
	
	public void draw(GL gl, int mode, int count)
	{
		if(isVBO)
		{
			gl.glBindBufferARB(GL.GL_ELEMENT_ARRAY_BUFFER, vboIndex);
			gl.glDrawElements(mode, count, GL.GL_UNSIGNED_INT, 0L);
		}
		else
		{
			gl.glDrawElements(mode, count, GL.GL_UNSIGNED_INT, buffer);
		}
	}
	
	public void enable(GL gl)
	{
		if(isVBO)
			gl.glBindBufferARB(GL.GL_ELEMENT_ARRAY_BUFFER, vboIndex);
		else
			buffer.rewind();
	}
	
	public void disable(GL gl)
	{
		if(isVBO)
			gl.glBindBufferARB(GL.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
	
}
