/*
 * Stand-in for JOGL 1.1's javax.media.opengl.AbstractGraphicsDevice.
 */
package javax.media.opengl;

public interface AbstractGraphicsDevice {
}
