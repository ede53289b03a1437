package jjdh.opengl.input.actions;

import com.sun.opengl.util.Screenshot;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.media.opengl.GLException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.input.ISingularAction;

/**
 * The Class ScreenshotAction is a (singular) IAction which makes a screenshot
 * of the current program. The screenshot will appear inside a new frame with
 * the size and location of the current frame.
 */
public class ScreenshotAction implements ISingularAction {

	protected final SystemContext context;

	/**
	 * Runs on the GL scheduler: the context must be current while pixels are read, and is released
	 * right after. GLException is printed and no window appears.
	 */
	protected Runnable runnable = new Runnable() {

		@Override
		public void run() {
			try {
				context.makeCurrent();

				int width = context.getDrawable().getWidth();
				int height = context.getDrawable().getHeight();

				BufferedImage image = Screenshot.readToBufferedImage(width, height);
				context.release();

				JFrame frame = new JFrame();
				frame.setTitle("A Screenshot");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

				frame.add(new JLabel(new ImageIcon(image)));

				// The screenshot window covers the program frame's size and position.
				Frame father = context.getFrame();

				frame.setSize(father.getSize());
				frame.setLocation(father.getLocation());

				frame.setVisible(true);

				frame.addWindowListener(new WindowAdapter() {

					@Override
					public void windowClosed(WindowEvent event) {
						// Gives focus back to the program frame so its key bindings work again.
						father.requestFocus();
					}
				});

			} catch (GLException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Instantiates a new screenshot action.
	 * 
	 * @param context
	 *            the context of a JoglFrame
	 */
	public ScreenshotAction(SystemContext context) {
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.ISingularAction#execute()
	 */
	@Override
	public void execute() {
		// Only queues the capture; it runs later on the GL scheduler.
		context.getSchedulerManager().getGLScheduler().execute(runnable);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.IAction#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Makes Screenshot of this OpenGL applications.";
	}
}
