/*
 * Groups per-object surface state (face culling, a Light used as ambient, diffuse and specular
 * material colours, emission, shininess and colour indices) and sends each part that is set to GL
 * in apply, for both front and back faces; parts left null are skipped.
 */
package jjdh.opengl.attributes;

import javax.media.opengl.GL;

public class Material
{
	private Light light;

	private float[] emission;

	private Float shininess;

	private float[] colorIndices;

	private Face face;

	public Material()
	{

	}

	/**
	 * Copy constructor
	 * 
	 * @param mtl
	 */
	public Material(Material mtl)
	{
		// Shallow copy: the Light object itself is shared, so once a Light exists, setColor on the
		// copy changes the original's ambient and diffuse colours too.
		this.light = mtl.light;
		this.emission = mtl.emission;
		this.shininess = mtl.shininess;
		this.colorIndices = mtl.colorIndices;
		this.face = mtl.face;
	}

	public void setFace(Face face)
	{
		this.face = face;
	}

	public void setEmission(float r, float g, float b, float a)
	{
		this.emission = new float[] { r, g, b, a };
	}

	public float[] getEmmission()
	{
		return this.emission;
	}

	public void setShininess(Float shininess)
	{
		this.shininess = shininess;
	}

	public void setColorIndices(float i0, float i1, float i2)
	{
		this.colorIndices = new float[] { i0, i1, i2 };
	}

	public void setColor(float r, float g, float b)
	{
		setColor(r, g, b, 1);
	}

	public void setColor(float r, float g, float b, float a)
	{
		if(this.light == null)
			this.light = new Light();
		this.light.setAmbientAndDiffuse(r, g, b, a);
	}

	public void apply(GL gl)
	{
		if(this.face != null)
			this.face.apply(gl);

		if(this.light != null)
			this.light.applyAsFace(gl, GL.GL_FRONT_AND_BACK);

		if(this.emission != null)
			gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, this.emission, 0);

		if(this.colorIndices != null)
			gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_COLOR_INDEXES, this.colorIndices, 0);

		if(this.shininess != null)
			gl.glMaterialf(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, this.shininess);
	}

	/**
	 * Only the face culling is undone; the material colours stay in GL until another apply
	 * overwrites them.
	 */
	public void unApply(GL gl)
	{
		if(this.face != null)
			this.face.unApply(gl);
	}

	@Override
	public Material clone()
	{
		return new Material(this);
	}

	public Light getLight()
	{
		return light;
	}

}
