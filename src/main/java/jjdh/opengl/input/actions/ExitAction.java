/*
 * Ends the program by moving its state to FINISHED, which AbstractJoglInputListener answers by
 * releasing the mouse, rather than exiting the JVM.
 */
package jjdh.opengl.input.actions;

import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.program.OpenGLProgram;

public class ExitAction implements ISingularAction {

	private OpenGLProgram program = null;

	public ExitAction(OpenGLProgram program) {
		this.program = program;
	}

	@Override
	public void execute() {
		this.program.getState().changeState(OpenGLProgram.State.FINISHED);
	}

	@Override
	public String getDescription() {
		return "Terminates this frame (by using the regular way).";
	}

}
