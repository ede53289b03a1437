/*
 * Creates the window that a program renders into and stores it in the system context. It is either
 * a decorated Swing frame of a given size or an undecorated full-screen frame on the default
 * screen device. Full-screen creation records the current display mode in the context, takes over
 * the screen, and then switches to the requested mode. shutdown hands the screen back by clearing
 * the full-screen window. All members are static, and the private constructor prevents instances.
 */
package jjdh.opengl.initialization;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;

import jjdh.opengl.program.OpenGLProgram;

public class FrameCreator
{

	protected static Dimension				STANDARD_DIMENSION	= new Dimension(650, 650);
	protected static final GraphicsEnvironment	environment			= GraphicsEnvironment.getLocalGraphicsEnvironment();
	protected static final GraphicsDevice		defaultDevice		= environment.getDefaultScreenDevice();

	private FrameCreator()
	{}

	public static boolean supportsFullscreen()
	{
		return defaultDevice.isFullScreenSupported();
	}

	public static boolean supportsDisplayChange()
	{
		try
		{
			// Any error while querying the device counts as no support, and an empty list of modes
			// also yields false.
			return defaultDevice.isDisplayChangeSupported() && getDisplayModes().length > 0;
		}
		catch(Throwable t)
		{
			return false;
		}
	}

	public static DisplayMode[] getDisplayModes()
	{
		return defaultDevice.getDisplayModes();
	}

	public static DisplayMode getDisplayMode()
	{
		return defaultDevice.getDisplayMode();
	}

	public static void shutdown()
	{
		setFullScreenWindow(null);
	}

	//================================================================================================

	protected static void setFullScreenWindow(Window window)
	{
		defaultDevice.setFullScreenWindow(window);
	}

	protected static void setDisplayMode(DisplayMode displayMode)
	{
		// A null mode, or one the device does not report, is ignored and the current mode stays as
		// it is. The list check uses DisplayMode.equals, which compares size, bit depth and
		// refresh rate.
		if(displayMode == null || !Arrays.asList(getDisplayModes()).contains(displayMode)) { return; }
		defaultDevice.setDisplayMode(displayMode);
	}

	//================================================================================================

	protected static void createFrame(StandardSystemContext context, OpenGLProgram program)
	{
		createFrame(context, program, STANDARD_DIMENSION);
	}

	protected static void createFrame(StandardSystemContext context, OpenGLProgram program, Dimension dimension)
	{
		JFrame frame = new JFrame();
		frame.setTitle(program.getName());
		frame.setSize(dimension);
		context.setFrame(frame);
	}

	protected static void createFrame(StandardSystemContext context, OpenGLProgram program, boolean fullscreen, DisplayMode displayMode)
	{
		if(fullscreen && supportsFullscreen())
		{
			context.setOldMode(getDisplayMode());
			Frame frame = new Frame();
			frame.setUndecorated(true);
			frame.setIgnoreRepaint(true);
			frame.setResizable(false);
			context.setFrame(frame);
			// A non-zero refresh rate becomes the render rate, so a 60 Hz mode sets 60 FPS. Zero
			// means DisplayMode.REFRESH_RATE_UNKNOWN and leaves the render rate untouched.
			int refreshRate = displayMode.getRefreshRate();
			if(refreshRate != 0)
			{
				context.setRenderFPS(refreshRate);
			}
			// The frame becomes the full-screen window before the mode is changed, because the
			// device allows display changes only in full-screen exclusive mode.
			setFullScreenWindow(frame);
			setDisplayMode(displayMode);
		}
		else
		{
			// Without full screen, or when the device lacks it, a 650×650 windowed frame is used
			// and displayMode is ignored.
			createFrame(context, program);
		}
	}

}
