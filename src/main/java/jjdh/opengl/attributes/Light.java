/*
 * Holds ambient, diffuse and specular RGBA colours and writes them either as material colours of a
 * face (applyAsFace) or as the colours of a light source (applyAsLightSource); a colour left null
 * is not sent to GL, so GL keeps its current value for it.
 */
package jjdh.opengl.attributes;

import javax.media.opengl.GL;

public class Light
{
	protected float[] ambient;
	protected float[] diffuse;
	protected float[] specular;

	public Light()
	{
	}

	/**
	 * Copy constructor
	 * 
	 * @param light
	 */
	public Light(Light light)
	{
		// The copy shares the three arrays with the source; the four-float setters replace arrays
		// rather than writing into them, so setting a colour that way on one does not change the
		// other.
		this.ambient = light.ambient;
		this.diffuse = light.diffuse;
		this.specular = light.specular;

	}

	@Override
	public Light clone()
	{
		return new Light(this);
	}

	public void setAmbient(float r, float g, float b, float a)
	{
		this.ambient = new float[] { r, g, b, a };
	}

	public void setDiffuse(float r, float g, float b, float a)
	{
		this.diffuse = new float[] { r, g, b, a };
	}

	public void setSpecular(float r, float g, float b, float a)
	{
		this.specular = new float[] { r, g, b, a };
	}

	public void setAmbientAndDiffuse(float r, float g, float b, float a)
	{
		setAmbient(r, g, b, a);
		setDiffuse(r, g, b, a);

	}

	public float[] getAmbient()
	{
		return this.ambient;
	}

	public void applyAsFace(GL gl, int face)
	{
		if(this.ambient != null)
			gl.glMaterialfv(face, GL.GL_AMBIENT, this.ambient, 0);
		if(this.diffuse != null)
			gl.glMaterialfv(face, GL.GL_DIFFUSE, this.diffuse, 0);
		if(this.specular != null)
			gl.glMaterialfv(face, GL.GL_SPECULAR, this.specular, 0);
	}

	public void applyAsLightSource(GL gl, int light)
	{
		if(this.ambient != null)
			gl.glLightfv(light, GL.GL_AMBIENT, this.ambient, 0);
		if(this.diffuse != null)
			gl.glLightfv(light, GL.GL_DIFFUSE, this.diffuse, 0);
		if(this.specular != null)
			gl.glLightfv(light, GL.GL_SPECULAR, this.specular, 0);
	}

	public void setSpecular(float[] specular)
	{
		this.specular = specular;
	}

}
