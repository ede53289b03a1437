/*
 * Stand-in for JOGL 1.1's javax.media.opengl.glu.GLUtessellatorCallback: JOGL 2's callbacks.
 */
package javax.media.opengl.glu;

public interface GLUtessellatorCallback extends com.jogamp.opengl.glu.GLUtessellatorCallback {
}
