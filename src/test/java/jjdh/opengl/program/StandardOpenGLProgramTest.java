/*
 * Starts Task01 once for all tests through JOGLProgramBinder. On the running program it checks
 * that switching the objective changes the projection, that the camera moves forward, that a
 * renderer whose init throws is never displayed, and that sleep keeps an interrupt.
 */
package jjdh.opengl.program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;

import jjdh.java.event.StateManager;
import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.core.camera.Objective;
import jjdh.opengl.exercises.sheet01.Task01;
import jjdh.opengl.initialization.JOGLProgramBinder;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.Renderer;

/**
 * Runs Task01 in its window, as the launcher does.
 */
class StandardOpenGLProgramTest {

	static OpenGLProgram program;

	@BeforeAll
	static void start() throws Exception {
		program = new Task01();
		JOGLProgramBinder.create(program, false, null);
		// Two seconds for the window and GL context to come up before the first test.
		Thread.sleep(2000);
	}

	@AfterAll
	static void finish() {
		// Ends the program once all tests have run.
		program.getState().changeState(OpenGLProgram.State.FINISHED);
	}

	@Test
	void switchingTheObjectiveAppliesItsProjection() {
		StateManager<Objective.State> objective = program.getCamera().getObjective().getState();
		objective.changeState(Objective.State.ORTHOGONAL);
		// The last element of the projection matrix is 1 for glOrtho and 0 for gluPerspective.
		assertEquals(1f, projection()[15]);
		objective.changeState(Objective.State.NORMAL);
		assertEquals(0f, projection()[15]);
	}

	@Test
	void movesForwardBeforeAnyRotation() throws Exception {
		CameraHandler handler = program.getCamera().getHandler();
		// Cloned so the start is a copy, unaffected by what moving does to the position's data.
		float[] start = handler.getPosition().getData().clone();
		handler.moveForward(true);
		// 200 ms of forward movement before stopping.
		Thread.sleep(200);
		handler.moveForward(false);
		assertFalse(Arrays.equals(start, handler.getPosition().getData()));
	}

	@Test
	void aRendererWhoseInitFailsIsNotDrawn() throws Exception {
		AtomicBoolean drawn = new AtomicBoolean();
		((AbstractOpenGLProgram) program).model.addRenderer(new Renderer() {

			@Override
			public void init(SystemContext context) {
				throw new IllegalStateException("init fails");
			}

			@Override
			public void display() {
				drawn.set(true);
			}
		});
		// Gives the program time to init the renderer and draw several frames.
		Thread.sleep(300);
		assertFalse(drawn.get());
	}

	@Test
	void anInterruptedSleepKeepsTheInterrupt() {
		// The interrupt is set before the call, so sleep must return and leave the flag set.
		// Thread.interrupted then reads it and clears it for later tests.
		Thread.currentThread().interrupt();
		((StandardOpenGLProgram) program).sleep(1000000L);
		assertTrue(Thread.interrupted());
	}

	@SuppressWarnings("deprecation")
	static float[] projection() {
		SystemContext context = program.getContext();
		float[] matrix = new float[16];
		// executeAndBlock runs the query on the GL scheduler's thread and waits, so matrix is
		// filled when it returns. makeCurrent and release bracket the GL call on that thread.
		context.getSchedulerManager().getGLScheduler().executeAndBlock(new Runnable() {

			@Override
			public void run() {
				context.makeCurrent();
				context.getGL().glGetFloatv(GL2.GL_PROJECTION_MATRIX, matrix, 0);
				context.release();
			}
		});
		return matrix;
	}
}
