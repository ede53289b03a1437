/*
 * Holds optional texture-coordinate generation settings for S, T, R and Q. enable sets the mode of
 * each enabled component, and its plane for eye- or object-linear modes, then turns on
 * GL_TEXTURE_GEN for it; disable turns off the same ones. It fits GLBuffer but has nothing to bind
 * or upload. Copying clones each Parameter, duplicating its plane array.
 */
package jjdh.opengl.engine.buffers;

import javax.media.opengl.GL;

public class TexGen implements GLBuffer
{
	
	private Parameter sParams;
	private Parameter tParams;
	private Parameter qParams;
	private Parameter rParams;
	
	public TexGen()
	{}
	
	public TexGen(TexGen copy)
	{
		// Unset components stay null in the copy.
		sParams = copy.sParams == null ? null : copy.sParams.clone();
		tParams = copy.tParams == null ? null : copy.tParams.clone();
		qParams = copy.qParams == null ? null : copy.qParams.clone();
		rParams = copy.rParams == null ? null : copy.rParams.clone();
	}
	
	public TexGen clone()
	{
		return new TexGen(this);
	}
	
	public void enable(GL gl)
	{
		if(sParams != null && sParams.isEnabled)
		{
			setMode(gl, GL.GL_S, sParams);
			gl.glEnable(GL.GL_TEXTURE_GEN_S);
		}
		if(tParams != null && tParams.isEnabled)
		{
			setMode(gl, GL.GL_T, tParams);
			gl.glEnable(GL.GL_TEXTURE_GEN_T);
		}
		if(qParams != null && qParams.isEnabled)
		{
			setMode(gl, GL.GL_Q, qParams);
			gl.glEnable(GL.GL_TEXTURE_GEN_Q);
		}
		if(rParams != null && rParams.isEnabled)
		{
			setMode(gl, GL.GL_R, rParams);
			gl.glEnable(GL.GL_TEXTURE_GEN_R);
		}
	}
	
	private void setMode(GL gl, int param, Parameter params)
	{
		gl.glTexGeni(param, GL.GL_TEXTURE_GEN_MODE, params.mode);
		// Only the two linear modes take a plane; other modes set the mode alone.
		switch(params.mode)
		{
			case GL.GL_EYE_LINEAR:
				gl.glTexGenfv(param, GL.GL_EYE_PLANE, params.linear, 0);
			break;
			case GL.GL_OBJECT_LINEAR:
				gl.glTexGenfv(param, GL.GL_OBJECT_PLANE, params.linear, 0);
			break;
		}
	}
	
	public void disable(GL gl)
	{
		if(sParams != null && sParams.isEnabled)
			gl.glDisable(GL.GL_TEXTURE_GEN_S);
		if(tParams != null && tParams.isEnabled)
			gl.glDisable(GL.GL_TEXTURE_GEN_T);
		if(qParams != null && qParams.isEnabled)
			gl.glDisable(GL.GL_TEXTURE_GEN_Q);
		if(rParams != null && rParams.isEnabled)
			gl.glDisable(GL.GL_TEXTURE_GEN_R);
	}
	
	/**
	 * Passing null clears a component so enable skips it; any constant other than S, T, R or Q
	 * throws.
	 */
	public void setParameters(int component, Parameter params)
	{
		switch(component)
		{
			case GL.GL_S:
				sParams = params;
				break;
			case GL.GL_T:
				tParams = params;
				break;
			case GL.GL_R:
				rParams = params;
				break;
			case GL.GL_Q:
				qParams = params;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public boolean isBindable(GL gl)
	{
		return false;
	}
	
	public void bind(GL gl)
	{}
	
	public boolean isVBO()
	{
		return false;
	}
	
	public void dispose(GL gl)
	{}
	
	/**
	 * One component's generation mode, its plane coefficients and whether enable applies it.
	 */
	public static class Parameter
	{
		public boolean isEnabled;
		public int mode;
		public float[] linear;
		
		public Parameter(Parameter copy)
		{
			isEnabled = copy.isEnabled;
			mode = copy.mode;
			if(copy.linear != null)
			{
				// Only four floats are copied, the plane's coefficients.
				linear = new float[4];
				System.arraycopy(copy.linear, 0, linear, 0, 4);
			}
		}
		
		public Parameter(int mode, float[] linear)
		{
			this.mode = mode;
			// The caller's array is kept by reference, not copied, and the component starts
			// enabled.
			this.linear = linear;
			isEnabled = true;
		}
		
		public Parameter clone()
		{
			return new Parameter(this);
		}
	}
	
}
