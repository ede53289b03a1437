package jjdh.opengl.exercises;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>
 * Le launcher principal, point de départ de l'application.
 * </p>
 */
public class Launcher {

  public static void main(String[] argv) {
    // Decore JFrame
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    // The decoration flags apply only to windows created afterwards, so the launcher is built
    // last.
    new jjdh.opengl.initialization.Launcher();
  }
}
