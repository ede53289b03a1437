/*
 * Plain stand-in for NVIDIA's Cg runtime (com.sun.opengl.cg.CgException), which no registry serves here.
 */
package com.sun.opengl.cg;

public class CgException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CgException(String message) {
		super(message);
	}
}
