/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLContext: the JOGL 2 context is created on the first
 * makeCurrent after the drawable was realized; until then makeCurrent answers CONTEXT_NOT_CURRENT.
 */
package javax.media.opengl;

public class GLContext {
	public static final int CONTEXT_NOT_CURRENT = com.jogamp.opengl.GLContext.CONTEXT_NOT_CURRENT;

	private static final GL CURRENT_GL = new GL();

	private final GLDrawableFactory.AWTDrawable drawable;
	private com.jogamp.opengl.GLContext context;

	GLContext(GLDrawableFactory.AWTDrawable drawable) {
		this.drawable = drawable;
	}

	/**
	 * All contexts share one GL that follows whichever context is current, unlike JOGL 1.1, where
	 * each context has its own GL.
	 */
	public GL getGL() {
		return CURRENT_GL;
	}

	public int makeCurrent() throws GLException {
		if (context == null) {
			if (drawable.drawable == null) {
				return CONTEXT_NOT_CURRENT;
			}
			context = drawable.drawable.createContext(null);
		}
		return context.makeCurrent();
	}

	public void release() throws GLException {
		context.release();
	}

	public void destroy() {
		if (context != null) {
			context.destroy();
		}
	}
}
