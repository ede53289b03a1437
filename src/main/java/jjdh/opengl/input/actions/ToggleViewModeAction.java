package jjdh.opengl.input.actions;

import jjdh.opengl.core.camera.Objective;
import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.input.JoglInputListener;
import jjdh.opengl.program.OpenGLProgram;

/**
 * The Class ToggleViewModeAction
 */
public class ToggleViewModeAction implements ISingularAction {

	private OpenGLProgram program = null;

	private OrthogonalMouseLook orthogonalMouseLook;

	private JoglInputListener inputListener;

	/**
	 * Instantiates a new toggle view mode action.
	 *
	 * @param program
	 *            the program
	 * @param inputListener
	 *            the input listener
	 */
	public ToggleViewModeAction(OpenGLProgram program, JoglInputListener inputListener) {
		this.program = program;
		this.orthogonalMouseLook = new OrthogonalMouseLook(program);

		this.inputListener = inputListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.ISingularAction#execute()
	 */
	@Override
	public void execute() {
		// Reads the objective as it is now, so toggling the objective alone does not switch the
		// mouse mode.
		Objective objective = program.getCamera().getObjective();

		if (objective.getState().value() == Objective.State.ORTHOGONAL) {
			// -1 is the key code of the first mouse button
			inputListener.bindAction(-1, orthogonalMouseLook);
			inputListener.setMouseLook(false);

		} else {
			// Removes the pan action by identity from every code it was bound to.
			inputListener.unbindAction(orthogonalMouseLook);
			inputListener.setMouseLook(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.IAction#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Switches between the normal and the orthogonal MouseLook.";
	}

}
