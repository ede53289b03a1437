/*
 * Loads the projection matrix for either a 40 degree perspective or a fixed orthographic box,
 * chosen by the state value. It then leaves GL in modelview mode with the identity loaded.
 */
package jjdh.opengl.core.camera;

import javax.media.opengl.GL;
import javax.media.opengl.GLDrawable;
import javax.media.opengl.glu.GLU;

import jjdh.java.event.StateManager;
import jjdh.opengl.program.OpenGLProgram;

public class Objective {

	public enum State{
		NORMAL, ORTHOGONAL
	}
	
	protected final static double CLIP_NEAR = 2;
	protected final static double CLIP_FAR = 200;

	protected StateManager<State> state = new StateManager<>(State.NORMAL);
	
	public void apply(OpenGLProgram app) {
		GLDrawable drawable = app.getContext().getDrawable();
		apply(app.getContext().getGL(), drawable.getWidth(), drawable.getHeight());
	}

	public void apply(GL gl, int width, int height) {
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		{
			// Setup the projection matrix
			switch (state.value()) {
			case NORMAL:
				GLU glu = new GLU();
				// The aspect ratio uses float division, so it follows the drawable's width and
				// height.
				glu.gluPerspective(40, (float) width / height, CLIP_NEAR, CLIP_FAR);
				break;
			case ORTHOGONAL:
				// The box is 40 by 40 units whatever the drawable size.
				gl.glOrtho(-20, 20, -20, 20, CLIP_NEAR, CLIP_FAR);
				break;
			default:
				break;
			}
		}
		gl.glMatrixMode(GL.GL_MODELVIEW);
		// This discards any earlier modelview, so the camera transform must be applied afterwards.
		gl.glLoadIdentity();
	}

	public StateManager<State> getState() {
		return state;
	}

}
