/*
 * Wraps one Cg shader program compiled from source in a stream for a given profile, with Cg calls
 * followed by an error check that throws CgException. All instances share one lazily created
 * static context, which destroyContext releases. The program is loaded with load, and drawing with
 * it is bracketed by enableProfile and bind before, and disableProfile after.
 */
package jjdh.opengl.core;

import com.sun.opengl.cg.CGcontext;
import com.sun.opengl.cg.CGparameter;
import com.sun.opengl.cg.CGprogram;
import com.sun.opengl.cg.CgException;
import com.sun.opengl.cg.CgGL;

import java.io.IOException;
import java.io.InputStream;

public class CgProgram
{
	private static CGcontext cgContext = null;

	private CGprogram cgProgram;
	
	private int cgProfile;

	public CgProgram(int cgProfile, InputStream stream) throws IOException
	{
		this(cgProfile, stream, null);
	}

	public CgProgram(int cgProfile, InputStream stream, String func, String... args) throws IOException
	{
		getContext();
		checkCgError();

		System.out.format("Cg Logging: %s : %s : %s%n",stream,args,func);
		
		this.cgProfile = cgProfile;
					
		cgProgram = CgGL.cgCreateProgramFromStream(getContext(),
				CgGL.CG_SOURCE, stream, cgProfile, func, args);

		checkCgError();
	}

	public CGparameter getNamedParameter(String name)
	{
		CGparameter parameter = CgGL.cgGetNamedParameter(cgProgram, name);
		checkCgError();

		return parameter;
	}
	
	public void enableProfile(){
		CgGL.cgGLEnableProfile(cgProfile);
		checkCgError();
	}
	
	public void disableProfile(){
		CgGL.cgGLDisableProfile(cgProfile);
		checkCgError();
	}
	
	public void load(){
		CgGL.cgGLLoadProgram(cgProgram);
		checkCgError();
	}
	
	public void bind(){
		CgGL.cgGLBindProgram(cgProgram);
		checkCgError();
	}

	public static CGcontext getContext()
	{
		if (cgContext == null)
			cgContext = CgGL.cgCreateContext();

		return cgContext;
	}

	/**
	 * Cg's error state is read and reset here, so a failure left by an earlier unchecked call,
	 * such as destroy, surfaces at the next checked call instead.
	 */
	private void checkCgError() throws CgException
	{
		int error = CgGL.cgGetError();

		if (error != CgGL.CG_NO_ERROR)
		{
			System.err.println(CgGL.cgGetErrorString(error));
			throw new CgException(CgGL.cgGetErrorString(error));
		}
	}
	
	public void destroy()
	{
		CgGL.cgDestroyProgram(cgProgram);
	}

	/**
	 * Nulling the field lets the next getContext create a fresh context.
	 */
	public static void destroyContext()
	{
		if (cgContext != null)
		{
			CgGL.cgDestroyContext(cgContext);
			cgContext = null;
		}
	}
}
