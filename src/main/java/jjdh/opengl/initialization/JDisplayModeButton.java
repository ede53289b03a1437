/*
 * A button that shows the chosen full-screen display mode as its label and, when clicked, offers
 * every mode of the default screen device in a selection dialog. Each device mode is wrapped in a
 * Mode. Its toString supplies the label and, through JOptionPane, the dialog entries. The choice
 * starts as the device's active mode and is read back through getDisplayMode.
 */
package jjdh.opengl.initialization;

import java.awt.DisplayMode;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class JDisplayModeButton extends JButton
{
	
	private static final long	serialVersionUID	= -7834618884913856042L;
	protected Mode[]			displayModes;
	protected Mode				currentMode;

	public JDisplayModeButton(boolean enabled)
	{
		this.setEnabled(enabled);
		DisplayMode[] deviceModes = FrameCreator.getDisplayModes();
		this.displayModes = new Mode[deviceModes.length];
		for(int i = 0; i < deviceModes.length; i++)
		{
			this.displayModes[i] = new Mode(deviceModes[i]);
		}

		// reset assigns currentMode, which getDisplayMode dereferences, so it must run before the
		// button is used.
		this.reset();

		this.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{

				Object obj = JOptionPane.showInputDialog(getParent(), "Please choose a Display Mode for the fullscreen mode:", "Display Mode Chooser",
						JOptionPane.QUESTION_MESSAGE, null, JDisplayModeButton.this.displayModes, null);
				// showInputDialog returns null when the dialog is cancelled, which leaves the
				// current mode unchanged. Otherwise it returns one of the Mode entries passed in,
				// so the cast holds.
				if(obj != null)
				{
					JDisplayModeButton.this.setDisplayMode((Mode) obj);
				}
			}
		});
	}

	//================================================================================================

	public void reset()
	{
		this.setDisplayMode(FrameCreator.getDisplayMode());
	}

	//================================================================================================

	public DisplayMode getDisplayMode()
	{
		return this.currentMode.getDisplayMode();
	}

	protected void setDisplayMode(Mode mode)
	{
		this.currentMode = mode;
		this.setText(mode.toString());
	}

	/**
	 * Wraps a plain DisplayMode so callers need not build a Mode themselves. The label and the
	 * stored choice are updated together by the protected overload.
	 */
	public void setDisplayMode(DisplayMode mode)
	{
		this.setDisplayMode(new Mode(mode));
	}

}
