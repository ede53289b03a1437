/*
 * Creates an offscreen GL2 drawable and makes its context current on the calling thread. It runs
 * the body with that GL2, then releases and destroys the drawable even if the body throws.
 */
package jjdh.opengl;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLProfile;

/**
 * A 16 x 16 offscreen context, current on the calling thread while the body runs, so the JOGL 1
 * classes of the project draw into it.
 */
public class Offscreen {

	/**
	 * run may throw checked exceptions, so bodies can call throwing loaders and assertions
	 * directly.
	 */
	public interface Body {
		void run(GL2 gl) throws Exception;
	}

	public static void run(Body body) throws Exception {
		GLProfile profile = GLProfile.get(GLProfile.GL2);
		GLAutoDrawable drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null,
				new GLCapabilities(profile), null, 16, 16);
		// A first display realizes the drawable, so that its context exists before makeCurrent.
		drawable.display();
		drawable.getContext().makeCurrent();
		try {
			body.run(drawable.getGL().getGL2());
		} finally {
			drawable.getContext().release();
			drawable.destroy();
		}
	}

	/** The width of the given level of the texture bound to target. */
	public static int width(GL2 gl, int target, int level) {
		int[] width = new int[1];
		// Level 0 is the base image. A level with no image reports width 0.
		gl.glGetTexLevelParameteriv(target, level, GL2.GL_TEXTURE_WIDTH, width, 0);
		return width[0];
	}
}
