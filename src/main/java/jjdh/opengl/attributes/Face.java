package jjdh.opengl.attributes;

import javax.media.opengl.GL;

/**
 * Class which represents which faces should be drawn
 * 
 */
public class Face
{
	/**
	 * Unlike the base apply, this also enables culling, so it sets the full state that unApply
	 * restores.
	 */
	public static final Face DEFAULT = new Face(true, false) {
		@Override
		public void apply(GL gl)
		{
			gl.glEnable(GL.GL_CULL_FACE);
			gl.glCullFace(GL.GL_BACK);
		}
	};

	protected boolean drawFront;
	protected boolean drawBack;

	public Face(boolean drawFront, boolean drawBack)
	{
		this.drawFront = drawFront;
		this.drawBack = drawBack;
	}

	/**
	 * function which manages the draw Phase for the appropiate faces
	 * 
	 * @param gl
	 */
	public void apply(GL gl)
	{

		// Both faces drawn: no culling; neither drawn: cull both faces
		if(drawFront && drawBack)
			gl.glDisable(GL.GL_CULL_FACE);
		else
		{

			// Reached only when exactly one face is drawn, so this is true then.
			boolean cullFace = drawFront || drawBack;

			if(!cullFace)
				gl.glCullFace(GL.GL_FRONT_AND_BACK);
			else
			{
				if(!drawBack)
					gl.glCullFace(GL.GL_BACK);
				else
					gl.glCullFace(GL.GL_FRONT);
			}
		}
	}

	/**
	 * function which restores the default face culling
	 * 
	 * @param gl
	 */
	public void unApply(GL gl)
	{

		// Restore culling enabled with back faces culled
		if(drawFront && drawBack)
			gl.glEnable(GL.GL_CULL_FACE);
		else
		{

			boolean cullFace = drawFront || drawBack;

			if(!cullFace)
				gl.glCullFace(GL.GL_BACK);
			else
			{
				// Only drawBack changed the culled face; the drawFront case already culls back
				// faces.
				if(drawBack)
					gl.glCullFace(GL.GL_BACK);
			}
		}
	}

	/**
	 * Function which returns whether two faces are equals
	 * 
	 * @param fc
	 * @return
	 */
	public boolean equals(Face fc)
	{
		// This overloads rather than overrides equals, so collections still compare Faces by
		// identity; a null fc throws.
		return (this.drawFront == fc.drawFront && this.drawBack == fc.drawBack);
	}
}
