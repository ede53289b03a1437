/*
 * Holds fixed-function fog parameters and pushes all of them to GL in apply, whatever the mode;
 * enable and disable switch GL_FOG on and off and record that in a static flag shared by all
 * instances, which isEnabled reports.
 */
package jjdh.opengl.core;

import javax.media.opengl.GL;

public class Fog
{

	/**
	 * Tracks only calls made through enable and disable; GL_FOG switched elsewhere is not
	 * reflected here.
	 */
	private static boolean isEnabled = false;

	private int fogMode;

	private float[] fogColor;

	private float fogDensity;

	private int fogHint;

	private float fogStart;

	private float fogEnd;

	/**
	 * Defaults to exponential fog with density 0.002 and no hint preference; start and end stay 0,
	 * values only the linear mode uses.
	 */
	public Fog()
	{
		this.fogMode = GL.GL_EXP;
		this.fogDensity = 0.002f;
		this.fogHint = GL.GL_DONT_CARE;
	}

	public static void enable(GL gl)
	{
		isEnabled = true;
		gl.glEnable(GL.GL_FOG);
	}

	public static void disable(GL gl)
	{
		isEnabled = false;
		gl.glDisable(GL.GL_FOG);
	}

	public void apply(GL gl)
	{
		gl.glFogi(GL.GL_FOG_MODE, this.fogMode);
		gl.glFogfv(GL.GL_FOG_COLOR, this.fogColor, 0);
		gl.glFogf(GL.GL_FOG_DENSITY, this.fogDensity);
		gl.glHint(GL.GL_FOG_HINT, this.fogHint);
		gl.glFogf(GL.GL_FOG_START, this.fogStart);
		gl.glFogf(GL.GL_FOG_END, this.fogEnd);
	}

	public void setFogColor(float r, float g, float b, float a)
	{
		fogColor = new float[] { r, g, b, a };
	}

	public void setFogColor(float[] fogColor)
	{
		this.fogColor = fogColor;
	}

	public void clearToFogColor(GL gl)
	{
		// Reads all four entries of fogColor, so a colour must have been set first.
		gl.glClearColor(this.fogColor[0], this.fogColor[1], this.fogColor[2], this.fogColor[3]);
	}

	public float[] getFogColor()
	{
		return fogColor;
	}

	public float getFogDensity()
	{
		return fogDensity;
	}

	public void setFogDensity(float fogDensity)
	{
		this.fogDensity = fogDensity;
	}

	public float getFogEnd()
	{
		return fogEnd;
	}

	public void setFogEnd(float fogEnd)
	{
		this.fogEnd = fogEnd;
	}

	public int getFogHint()
	{
		return fogHint;
	}

	public void setFogHint(int fogHint)
	{
		this.fogHint = fogHint;
	}

	public int getFogMode()
	{
		return fogMode;
	}

	public void setFogMode(int fogMode)
	{
		this.fogMode = fogMode;
	}

	public float getFogStart()
	{
		return fogStart;
	}

	public void setFogStart(float fogStart)
	{
		this.fogStart = fogStart;
	}

	public static boolean isEnabled()
	{
		return isEnabled;
	}

}
