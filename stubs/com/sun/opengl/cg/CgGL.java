/*
 * Plain stand-in for NVIDIA's Cg runtime (com.sun.opengl.cg.CgGL), which no registry serves here and
 * JOGL 2 does not bind: programs are read and accepted, but no shader is applied, so the fixed
 * pipeline draws in their place.
 */
package com.sun.opengl.cg;

import java.io.IOException;
import java.io.InputStream;

public class CgGL {
	public static final int CG_NO_ERROR = 0;
	public static final int CG_SOURCE = 4112;
	public static final int CG_GL_MATRIX_IDENTITY = 0;
	public static final int CG_GL_MODELVIEW_PROJECTION_MATRIX = 7;
	public static final int CG_PROFILE_ARBVP1 = 6150;
	public static final int CG_PROFILE_ARBFP1 = 7000;

	public static CGcontext cgCreateContext() {
		return new CGcontext();
	}

	public static void cgDestroyContext(CGcontext context) {
	}

	public static CGprogram cgCreateProgramFromStream(CGcontext context, int type, InputStream stream, int profile,
			String entry, String[] args) throws IOException {
		stream.readAllBytes();
		return new CGprogram();
	}

	public static void cgDestroyProgram(CGprogram program) {
	}

	/**
	 * Any name gives a fresh parameter here, while the real runtime gives null for a name the
	 * program lacks.
	 */
	public static CGparameter cgGetNamedParameter(CGprogram program, String name) {
		return new CGparameter();
	}

	public static void cgGLEnableProfile(int profile) {
	}

	public static void cgGLDisableProfile(int profile) {
	}

	public static void cgGLLoadProgram(CGprogram program) {
	}

	public static void cgGLBindProgram(CGprogram program) {
	}

	public static void cgGLSetStateMatrixParameter(CGparameter parameter, int matrix, int transform) {
	}

	public static void cgSetParameter1f(CGparameter parameter, float value) {
	}

	public static void cgSetParameter4f(CGparameter parameter, float x, float y, float z, float w) {
	}

	/**
	 * Always no error here, while the real runtime reports the last failure, such as a failed
	 * compile.
	 */
	public static int cgGetError() {
		return CG_NO_ERROR;
	}

	public static String cgGetErrorString(int error) {
		return "CG_NO_ERROR";
	}
}
