/*
 * Ends the JVM at once with status -1 after FrameCreator.shutdown, without passing through the
 * program's FINISHED state.
 */
package jjdh.opengl.input.actions;

import jjdh.opengl.initialization.FrameCreator;
import jjdh.opengl.input.ISingularAction;

public class BrutalExitAction implements ISingularAction {

	@Override
	public void execute() {
		FrameCreator.shutdown();

		System.exit(-1);
	}

	@Override
	public String getDescription() {
		return "Terminates the whole program by using brute force.";
	}

}
