/*
 * Index buffer fixed to one GL primitive mode, so drawIndices needs no mode argument; allocating
 * the buffer is left to subclasses.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class SpecializedIndexBuffer extends IndexBuffer
{
	protected final int glMode;
	
	public SpecializedIndexBuffer(NormalGenerator generator, int glMode)
	{
		super(generator);
		this.glMode = glMode;
	}
	
	public int getGLMode()
	{
		return glMode;
	}
	
	public void drawIndices(GL gl)
	{
		super.draw(gl, glMode);
	}
	
	public void drawIndices(GL gl, int count)
	{
		super.draw(gl, glMode, count);
	}

}
