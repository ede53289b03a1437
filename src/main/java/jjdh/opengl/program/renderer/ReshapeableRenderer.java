/*
 * Adds the reshape contract to the basic init-and-display renderer.
 */
package jjdh.opengl.program.renderer;

import jjdh.opengl.core.interfaces.Reshapeable;

public interface ReshapeableRenderer extends Renderer, Reshapeable {
}
