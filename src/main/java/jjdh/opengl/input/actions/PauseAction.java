/*
 * Toggles the program state between RUNNING and STOPPED. Any other state, such as FINISHED, is
 * left as it is. The cast expects the state manager to hold OpenGLProgram.State values.
 */
package jjdh.opengl.input.actions;

import jjdh.java.event.StateManager;
import jjdh.opengl.input.AbstractJoglInputListener;
import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.program.OpenGLProgram;

public class PauseAction implements ISingularAction {

	private OpenGLProgram program = null;

	public PauseAction(AbstractJoglInputListener listener) {
		this.program = listener.getProgram();
	}

	@Override
	public void execute() {
		StateManager state = program.getState();

		switch ((OpenGLProgram.State) state.value()) {
		case RUNNING:
			state.changeState(OpenGLProgram.State.STOPPED);
			break;
		case STOPPED:
			state.changeState(OpenGLProgram.State.RUNNING);
			break;
		}
	}

	@Override
	public String getDescription() {
		return "Pauses this program.";
	}

}
