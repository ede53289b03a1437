/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLAutoDrawable: the members this project calls.
 */
package javax.media.opengl;

public interface GLAutoDrawable extends GLDrawable {
	GL getGL();
}
