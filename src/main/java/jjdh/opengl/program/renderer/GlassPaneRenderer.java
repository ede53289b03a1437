/*
 * Declares a glass-pane drawing step next to the init and reshape contracts.
 */
package jjdh.opengl.program.renderer;

import jjdh.opengl.core.interfaces.Initable;
import jjdh.opengl.core.interfaces.Reshapeable;

public interface GlassPaneRenderer extends Initable, Reshapeable {
	void displayGlassPane();
}
