/*
 * Stand-in for JOGL 1.1's javax.media.opengl.glu.GLUtessellator: holds a JOGL 2 tessellator.
 */
package javax.media.opengl.glu;

public class GLUtessellator {
	final com.jogamp.opengl.glu.GLUtessellator tessellator;

	GLUtessellator(com.jogamp.opengl.glu.GLUtessellator tessellator) {
		this.tessellator = tessellator;
	}
}
