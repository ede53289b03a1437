/*
 * Holds the three distance-attenuation factors of a fixed-function light and writes them to a
 * given light in apply; the no-argument constructor gives factors 1, 0, 0.
 */
package jjdh.opengl.attributes;

import javax.media.opengl.GL;

public class Attenuation
{

	private float constant;
	private float linear;
	private float quadratic;

	public Attenuation()
	{
		this(1f, 0, 0);
	}

	public Attenuation(float constant, float linear, float quadratic)
	{
		this.constant = constant;
		this.linear = linear;
		this.quadratic = quadratic;
	}

	public void apply(GL gl, int light)
	{
		gl.glLightf(light, GL.GL_CONSTANT_ATTENUATION, constant);
		gl.glLightf(light, GL.GL_LINEAR_ATTENUATION, linear);
		gl.glLightf(light, GL.GL_QUADRATIC_ATTENUATION, quadratic);
	}

}
