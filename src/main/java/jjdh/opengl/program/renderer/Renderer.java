/*
 * Declares a display step on top of the init contract.
 */
package jjdh.opengl.program.renderer;

import jjdh.opengl.core.interfaces.Initable;

public interface Renderer extends Initable {
	void display();
}
