/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLException.
 */
package javax.media.opengl;

public class GLException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Only a cause can be given here, while JOGL 1.1's GLException can also be built with a
	 * message or with no argument.
	 */
	public GLException(Throwable cause) {
		super(cause);
	}
}
