/*
 * Stand-in for JOGL 1.1's javax.media.opengl.glu.GLU: the members this project uses, handed on to
 * JOGL 2's GLU with the GL current on the calling thread.
 */
package javax.media.opengl.glu;

public class GLU {
	public static final int GLU_TESS_BEGIN = com.jogamp.opengl.glu.GLU.GLU_TESS_BEGIN;
	public static final int GLU_TESS_BOUNDARY_ONLY = com.jogamp.opengl.glu.GLU.GLU_TESS_BOUNDARY_ONLY;
	public static final int GLU_TESS_COMBINE = com.jogamp.opengl.glu.GLU.GLU_TESS_COMBINE;
	public static final int GLU_TESS_END = com.jogamp.opengl.glu.GLU.GLU_TESS_END;
	public static final int GLU_TESS_ERROR = com.jogamp.opengl.glu.GLU.GLU_TESS_ERROR;
	public static final int GLU_TESS_VERTEX = com.jogamp.opengl.glu.GLU.GLU_TESS_VERTEX;
	public static final int GLU_TESS_WINDING_NONZERO = com.jogamp.opengl.glu.GLU.GLU_TESS_WINDING_NONZERO;
	public static final int GLU_TESS_WINDING_ODD = com.jogamp.opengl.glu.GLU.GLU_TESS_WINDING_ODD;
	public static final int GLU_TESS_WINDING_RULE = com.jogamp.opengl.glu.GLU.GLU_TESS_WINDING_RULE;
	public static final int GLU_VERSION = com.jogamp.opengl.glu.GLU.GLU_VERSION;

	/**
	 * Holds one JOGL 2 GLU per instance for the matrix and string calls; the tessellator calls
	 * below use JOGL 2's static methods instead.
	 */
	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

	public String gluErrorString(int error) {
		return glu.gluErrorString(error);
	}

	public String gluGetString(int name) {
		return glu.gluGetString(name);
	}

	public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ,
			double upX, double upY, double upZ) {
		glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
	}

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		glu.gluPerspective(fovy, aspect, zNear, zFar);
	}

	/**
	 * Each call wraps a new JOGL 2 tessellator, which every tess method here unwraps before
	 * handing it on.
	 */
	public GLUtessellator gluNewTess() {
		return new GLUtessellator(com.jogamp.opengl.glu.GLU.gluNewTess());
	}

	public void gluDeleteTess(GLUtessellator tess) {
		com.jogamp.opengl.glu.GLU.gluDeleteTess(tess.tessellator);
	}

	public void gluTessProperty(GLUtessellator tess, int which, double value) {
		com.jogamp.opengl.glu.GLU.gluTessProperty(tess.tessellator, which, value);
	}

	public void gluTessNormal(GLUtessellator tess, double x, double y, double z) {
		com.jogamp.opengl.glu.GLU.gluTessNormal(tess.tessellator, x, y, z);
	}

	public void gluTessCallback(GLUtessellator tess, int which, GLUtessellatorCallback callback) {
		com.jogamp.opengl.glu.GLU.gluTessCallback(tess.tessellator, which, callback);
	}

	public void gluTessBeginPolygon(GLUtessellator tess, Object data) {
		com.jogamp.opengl.glu.GLU.gluTessBeginPolygon(tess.tessellator, data);
	}

	public void gluTessBeginContour(GLUtessellator tess) {
		com.jogamp.opengl.glu.GLU.gluTessBeginContour(tess.tessellator);
	}

	public void gluTessVertex(GLUtessellator tess, double[] coords, int offset, Object data) {
		com.jogamp.opengl.glu.GLU.gluTessVertex(tess.tessellator, coords, offset, data);
	}

	public void gluTessEndContour(GLUtessellator tess) {
		com.jogamp.opengl.glu.GLU.gluTessEndContour(tess.tessellator);
	}

	public void gluTessEndPolygon(GLUtessellator tess) {
		com.jogamp.opengl.glu.GLU.gluTessEndPolygon(tess.tessellator);
	}
}
