/*
 * Asks for a directory in a Swing chooser and opens a JSoundFrame listing the files in it whose
 * names end in wav, mp3 or ogg. Cancelling the dialog ends main without a frame.
 */
package dh.javax.sound.demo;

import dh.javax.sound.StandardSoundFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

public class Demo {
	public static void main(String[] args) {
		System.out.println(StandardSoundFacade.getInstance());
		
		// TODO: nur um directory abzufragen
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle("Please choose a directory with contains wav, mp3 or ogg - Sound Files !");
		
		if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION)
			return;
		
		List<File> allSoundFiles = allChildsOf(chooser.getSelectedFile());
		System.out.println(allSoundFiles);
		new JSoundFrame(allSoundFiles);
	}
	
	public static List<File> allChildsOf(File file) {
		List<File> childs = new ArrayList<>();
		
		// Only the directory's direct children are checked, not its subdirectories.
		for (File f : file.listFiles())
			if (endsWith(f, "wav", "mp3", "ogg"))
				childs.add(f);
		
		return childs;
	}
	
	public static boolean endsWith(File file, String... suffix) {
		// Lower-casing makes the match case-insensitive, so SONG.WAV matches wav.
		String str = file.getName().toLowerCase();
		
		for (String suff : suffix)
			if (str.endsWith(suff))
				return true;
		
		return false;
	}
}
