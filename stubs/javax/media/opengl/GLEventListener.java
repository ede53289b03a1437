/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLEventListener.
 */
package javax.media.opengl;

/**
 * Callbacks for drawable setup, drawing and resizing.
 */
public interface GLEventListener {
	void init(GLAutoDrawable drawable);

	void display(GLAutoDrawable drawable);

	void reshape(GLAutoDrawable drawable, int x, int y, int width, int height);

	void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
