/*
 * Connects a program to a new window and starts it. The public create makes a context, builds the
 * frame through FrameCreator, passes the context to SystemContextCreator, hands it to the program,
 * attaches listeners, shows the frame and marks the program running. Window events then drive the
 * program's state: opened or restored means RUNNING, minimised means STOPPED, and closing means
 * FINISHED. Reaching FINISHED shuts the context down.
 */
package jjdh.opengl.initialization;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import jjdh.java.event.StateChangeEvent;
import jjdh.java.event.StateChangeListener;
import jjdh.java.event.StateManager;
import jjdh.opengl.program.OpenGLProgram;
import jjdh.opengl.program.OpenGLProgram.State;

public class JOGLProgramBinder
{

	public static void create(OpenGLProgram program, boolean fullscreen, DisplayMode displayMode)
	{
		StandardSystemContext context = new StandardSystemContext();
		FrameCreator.createFrame(context, program, fullscreen, displayMode);
		SystemContextCreator.getSystemContext(context);
		// The context must be set on the program before the protected create runs, because that
		// method reads the frame and the component back through program.getContext().
		program.setContext(context);
		create(program);
		program.getState().changeState(State.RUNNING);
	}

	protected static void create(final OpenGLProgram program)
	{
		final SystemContext context = program.getContext();

		Frame frame = context.getFrame();

		final StateManager state = program.getState();

		frame.addWindowListener(new WindowListener() {

			public void windowActivated(WindowEvent e)
			{
			}

			public void windowOpened(WindowEvent e)
			{
				state.changeState(State.RUNNING);
			}

			public void windowDeactivated(WindowEvent e)
			{
			}

			public void windowDeiconified(WindowEvent e)
			{
				state.changeState(State.RUNNING);
			}

			public void windowIconified(WindowEvent e)
			{
				state.changeState(State.STOPPED);
			}

			public void windowClosing(WindowEvent e)
			{
				state.changeState(State.FINISHED);
			}

			public void windowClosed(WindowEvent e)
			{
			}

		});

		// Shutdown follows the state change rather than windowClosing directly. Any code that
		// moves the state to FINISHED therefore also shuts the context down.
		program.getState().addChangeListener(new StateChangeListener<State>() {

			public void stateChange(StateChangeEvent<State> event)
			{
				if(event.getNewState() == State.FINISHED)
				{
					context.shutdown();
				}
			}
		});

		frame.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent event)
			{
				// Focus that reaches the frame is passed on to the rendering component, so
				// keyboard input goes to it and not to the frame.
				context.getComponent().requestFocusInWindow();
			}

			public void focusLost(FocusEvent event)
			{
			}

		});

		// The frame is made focusable and visible before focus is requested, because a window that
		// is not shown cannot take focus.
		frame.setFocusable(true);

		frame.setVisible(true);

		frame.requestFocus();
	}

}
