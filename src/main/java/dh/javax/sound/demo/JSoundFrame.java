/*
 * Builds a window with one row per sound file: its name, a Stream button and a Play button, both
 * of which call the shared StandardSoundFacade with that file. The rows sit in a scroll pane whose
 * preferred height is capped. Closing the window shuts the facade down before the frame is
 * disposed.
 */
package dh.javax.sound.demo;

import dh.javax.sound.StandardSoundFacade;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JSoundFrame {
	public JSoundFrame(List<File> allSoundFiles) {
		final StandardSoundFacade soundFacade = StandardSoundFacade.getInstance();
		
		JPanel panelList = new JPanel();
		// Each row has three cells. With an empty list rows is 0, which GridLayout treats as any
		// number of rows.
		panelList.setLayout(new GridLayout(allSoundFiles.size(), 3));
		
		// Because file is final, each anonymous action captures its own file.
		for (final File file : allSoundFiles) {
			panelList.add(new JLabel(file.getName()));
			
			panelList.add(new JButton(new AbstractAction("Stream") {
				private static final long serialVersionUID = 7665772430563349147L;
				
				@Override
				public void actionPerformed(ActionEvent e) {
					System.out.format("Try to play %s%n", file);
					soundFacade.stream(file);
				}
			}));
			
			// The facade routes play(File) to stream(File), so this button does the same as
			// Stream.
			panelList.add(new JButton(new AbstractAction("Play") {
				private static final long serialVersionUID = 7665772430563349147L;
				
				@Override
				public void actionPerformed(ActionEvent e) {
					System.out.format("Try to play %s%n", file);
					soundFacade.play(file);
				}
			}));
		}
		
		JScrollPane scrollPane = new JScrollPane(panelList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Ten percent is added to the grid's preferred size, and the height is capped at 600. For
		// example, a 1000-pixel grid gives 1100, which is cut to 600 with a vertical scroll bar.
		scrollPane.setPreferredSize(new Dimension((int) (panelList.getPreferredSize().getWidth() * 1.1), (int) Math.min(600, panelList.getPreferredSize().getHeight() * 1.1)));
		
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(scrollPane, BorderLayout.CENTER);
		
		final JFrame frame = new JFrame();
		
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				soundFacade.shutdown();
				frame.dispose();
			}
		});
		
		frame.setContentPane(mainPanel);
		frame.pack();
		frame.setVisible(true);
	}
}
