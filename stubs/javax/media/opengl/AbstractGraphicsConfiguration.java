/*
 * Stand-in for JOGL 1.1's javax.media.opengl.AbstractGraphicsConfiguration.
 */
package javax.media.opengl;

public interface AbstractGraphicsConfiguration {
}
