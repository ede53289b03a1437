/*
 * Joins the reshapeable renderer and glass-pane renderer contracts into one type.
 */
package jjdh.opengl.program.renderer;

public interface FullRenderer extends ReshapeableRenderer, GlassPaneRenderer {
}
