/*
 * Opens a separate window that lists the current key bindings, taken from the listener's toString
 * at the moment the action runs.
 */
package jjdh.opengl.input.actions;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jjdh.opengl.input.AbstractJoglInputListener;
import jjdh.opengl.input.ISingularAction;

/**
 * The Class KeyAllocationAction.
 */
public class KeyAllocationAction implements ISingularAction {

	protected AbstractJoglInputListener listener;

	/**
	 * Instantiates a new key allocation action.
	 * 
	 * @param listener
	 *            the listener
	 */
	public KeyAllocationAction(AbstractJoglInputListener listener) {
		this.listener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.ISingularAction#execute()
	 */
	@Override
	public void execute() {
		JFrame frame = new JFrame();
		frame.setTitle("Key allocation");
		// Closing disposes only this window and leaves the program running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// The text is a snapshot, so bindings made later do not update an open window.
		JTextArea area = new JTextArea(listener.toString());
		// A monospaced font keeps the padded key column aligned.
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		area.setEditable(false);
		frame.add(new JScrollPane(area));

		frame.pack();
		frame.setVisible(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.IAction#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Open a new Frame with the key allocation of the current program.";
	}

}
