/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCapabilitiesChooser: this project passes null.
 */
package javax.media.opengl;

public interface GLCapabilitiesChooser extends com.jogamp.opengl.GLCapabilitiesChooser {
}
