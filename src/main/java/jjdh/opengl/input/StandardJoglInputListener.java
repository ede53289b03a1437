/*
 * Binds the default controls right after the base constructor has registered the listener. W, S, A
 * and D move the camera while held. O, C, I, K, space, Escape and F1 run once when released. C
 * switches between mouse-look and drag panning, K shows the binding table, and space toggles
 * pause. Escape finishes the program, while F1 exits the JVM.
 */
package jjdh.opengl.input;

import java.awt.event.KeyEvent;

import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.input.actions.BrutalExitAction;
import jjdh.opengl.input.actions.ExitAction;
import jjdh.opengl.input.actions.KeyAllocationAction;
import jjdh.opengl.input.actions.MoveBackwardAction;
import jjdh.opengl.input.actions.MoveForwardAction;
import jjdh.opengl.input.actions.PauseAction;
import jjdh.opengl.input.actions.ScreenshotAction;
import jjdh.opengl.input.actions.StrafeLeftAction;
import jjdh.opengl.input.actions.StrafeRightAction;
import jjdh.opengl.input.actions.ToggleObjectivAction;
import jjdh.opengl.input.actions.ToggleViewModeAction;
import jjdh.opengl.program.OpenGLProgram;

/**
 * The Class StandardJoglInputListener is the standard input listener which
 * provides the basic input functionality.
 */
public class StandardJoglInputListener extends AbstractJoglInputListener {

	/**
	 * Instantiates a new standard jogl input listener.
	 * 
	 * @param program
	 *            the program
	 */
	public StandardJoglInputListener(OpenGLProgram program) {
		super(program);

		// createActions is public, and calling it again rebinds the same keys to new instances,
		// replacing the earlier ones.
		createActions();
	}

	/**
	 * Creates the actions.
	 */
	public void createActions() {
		// Game
		OpenGLProgram program = super.getProgram();
		Camera camera = program.getCamera();

		bindAction(KeyEvent.VK_W, new MoveForwardAction(camera));
		bindAction(KeyEvent.VK_S, new MoveBackwardAction(camera));
		bindAction(KeyEvent.VK_A, new StrafeLeftAction(camera));
		bindAction(KeyEvent.VK_D, new StrafeRightAction(camera));
		bindAction(KeyEvent.VK_O, new ToggleObjectivAction(program));
		// The action gets this listener so it can bind its drag action to mouse code -1.
		bindAction(KeyEvent.VK_C, new ToggleViewModeAction(program, this));
		bindAction(KeyEvent.VK_I, new ScreenshotAction(super.getProgram().getContext()));
		bindAction(KeyEvent.VK_K, new KeyAllocationAction(this));
		bindAction(KeyEvent.VK_SPACE, new PauseAction(this));

		// System
		bindAction(KeyEvent.VK_ESCAPE, new ExitAction(program));
		bindAction(KeyEvent.VK_F1, new BrutalExitAction());
	}

}
