/*
 * Gives StateSwitcher the camera objective's state manager and every Objective.State value in
 * declaration order, then advances it once per execution. Both are fixed in the constructor, so a
 * later camera swap is not seen.
 */
package jjdh.opengl.input.actions;

import java.util.Arrays;

import jjdh.java.event.StateManager;
import jjdh.java.event.StateSwitcher;
import jjdh.opengl.core.camera.Objective;
import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.program.OpenGLProgram;

/**
 * Switches the camera objective to the next of all Objective states.
 */
public class ToggleObjectivAction implements ISingularAction {

	private StateSwitcher<Objective.State> switcher;

	public ToggleObjectivAction(OpenGLProgram program) {
		StateManager state = program.getCamera().getObjective().getState();

		switcher = new StateSwitcher<>(state, Arrays.asList(Objective.State.values()));
	}

	@Override
	public void execute() {
		switcher.next();
	}

	@Override
	public String getDescription() {
		return "Switches the objectiv of the camera.";
	}
}
