/*
 * Builds the Swing window where the user picks a program class and the options for running it,
 * then launches the chosen program on a single background thread. The Start button and the Enter
 * key both go through startProgram, which queues launchProgram(Class). That method creates the
 * instance with its no-arg constructor and passes it to launchProgram(OpenGLProgram). That
 * overload hides this window, may show the splash screen until the program reaches RUNNING, hands
 * the program to JOGLProgramBinder.create, and attaches callbackListener. The window's close
 * button, Escape and callbackListener can each end the whole application through shutdown.
 */
package jjdh.opengl.initialization;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Formatter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jjdh.java.event.StateChangeEvent;
import jjdh.java.event.StateChangeListener;
import jjdh.java.resource.Resources;
import jjdh.java.resource.provider.ResourceProvider;
import jjdh.java.resource.provider.StandardProvider;
import jjdh.java.util.ClassTools;
import jjdh.opengl.program.OpenGLProgram;

public class Launcher {

    /**
     * Runs launches one at a time in submission order, away from the Swing event thread; shutdown
     * stops it from taking new tasks.
     */
    protected ExecutorService singleThreadPool = Executors
            .newSingleThreadExecutor();
    protected JFrame frame = new JFrame();

    protected JCheckBox fullscreenCheckBox;
    protected JCheckBox restartCheckBox;
    protected JCheckBox splashScreenCheckBox;

    protected JDisplayModeButton displayModeButton;

    protected JList programList;

    protected StateChangeListener<OpenGLProgram.State> callbackListener;

    protected SplashScreen splashScreen;

    public Launcher() {
        frame.setTitle("jjdh (written by Alex Sample and Chris Example)");
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                shutdown();
            }
        });
        // Attached to every launched program. On FINISHED with "restart" ticked it asks for a
        // garbage collection to reclaim the finished program's memory, then shows the launcher
        // again; unticked, it shuts the launcher down.
        callbackListener = new StateChangeListener<OpenGLProgram.State>() {
            public void stateChange(StateChangeEvent<OpenGLProgram.State> event) {
                if (event.getNewState() == OpenGLProgram.State.FINISHED) {
                    if (restartCheckBox.isSelected()) {
                        System.gc();
                        frame.setVisible(true);
                    } else {
                        shutdown();
                    }
                }
            }
        };
        // Shared by the Start button and the Enter key, so both start a program in exactly the
        // same way.
        final ActionListener startProgram = new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                final Class<?> c = (Class<?>) programList.getSelectedValue();
                if (c != null) {
                    // The launch runs on the pool thread, so the event thread returns at once and
                    // the window stays responsive while the program is created.
                    singleThreadPool.execute(new Runnable() {
                        public void run() {
                            launchProgram(c);
                        }
                    });
                } else {
                    // Nothing is selected, so nothing is queued and only a notice is shown.
                    JOptionPane
                            .showMessageDialog(frame,
                                    "You have to choose al least one Program !",
                                    "Please notice:",
                                    JOptionPane.INFORMATION_MESSAGE);
                }
            }
        };
        fullscreenCheckBox = new JCheckBox(
                "Launch the program in Fullscreen Mode", false);
        restartCheckBox = new JCheckBox(
                "Restart this Launcher after finishing the program", true);
        splashScreenCheckBox = new JCheckBox(
                "Show a Splash Screen while starting the program", true);
        displayModeButton = new JDisplayModeButton(false);
        programList = new JList();
        programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Escape ends the whole application, not just this window; Enter builds an ActionEvent and
        // calls startProgram directly, as the button would.
        programList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent event) {
                switch (event.getKeyCode()) {
                case KeyEvent.VK_ESCAPE:
                    shutdown();
                    break;
                case KeyEvent.VK_ENTER:
                    startProgram.actionPerformed(new ActionEvent(this,
                            ActionEvent.ACTION_PERFORMED, event.paramString()));
                    break;
                }
            }
        });
        // Passes focus on to the list so its key listener gets Enter and Escape as soon as the
        // window is active.
        frame.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent event) {
                programList.requestFocusInWindow();
            }
        });
        JButton button = new JButton("Start this Program !");
        button.addActionListener(startProgram);
        JPanel p = new JPanel();
        // Five rows, one per control: fullscreen box, display mode button, restart box, splash box
        // and start button; without fullscreen support only the last three are added.
        p.setLayout(new GridLayout(5, 1));
        // When fullscreen is unsupported the box is never shown and stays unticked, so
        // launchProgram always passes false for fullscreen.
        if (FrameCreator.supportsFullscreen()) {
            p.add(fullscreenCheckBox, BorderLayout.NORTH);
            p.add(displayModeButton);
            // Keeps the display mode button usable only while fullscreen is ticked; unticking also
            // resets it, so no previously chosen mode is kept.
            fullscreenCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    if (fullscreenCheckBox.isSelected()) {
                        displayModeButton.setEnabled(true);
                    } else {
                        displayModeButton.setEnabled(false);
                        displayModeButton.reset();
                    }
                }
            });
        }
        p.add(restartCheckBox);
        p.add(splashScreenCheckBox);
        p.add(button);
        frame.setLayout(new BorderLayout());
        frame.add(new JLabel("Please select a program:"),
                BorderLayout.NORTH);
        frame.add(new JScrollPane(programList), BorderLayout.CENTER);
        frame.add(p, BorderLayout.SOUTH);

        // The list is filled before pack, so the window's size is computed with the entries
        // already in place.
        reloadClasses();
        frame.pack();
        frame.setLocation(15, 15);
        frame.setVisible(true);
        // getNiceSplashScreen throws IllegalStateException when its image can't be loaded, and
        // that exception leaves this constructor.
        splashScreen = SplashScreen.getNiceSplashScreen();
        splashScreen.setVisible(true);
    }

    /**
     * Fills the list with what ClassTools finds for StandardOpenGLProgram among all .class
     * resources below the exercises folder, then selects the first entry. If anything throws, the
     * list keeps its previous content and the error is printed.
     */
    protected void reloadClasses() {
        ResourceProvider p = StandardProvider.getInstance();
        try {
            Class<?> programClass = Resources.classObjectLoader
                    .load("jjdh|opengl|program|StandardOpenGLProgram.class");
            Collection<?> c = ClassTools.getInstances(programClass,
                    p.getRoot().get("jjdh|opengl|exercises|")
                            .getChildsRecursive(".class"));
            programList.setListData(c.toArray());
            scrollTo(0);
        } catch (Throwable catched) {
            catched.printStackTrace();
        }
    }

    protected void scrollTo(int index) {
        programList.setSelectedIndex(index);
        programList.ensureIndexIsVisible(index);
    }

    /**
     * Selects the class in the list and scrolls to it so the launcher shows the same entry when it
     * reappears, then instantiates it; newInstance needs an accessible no-arg constructor.
     */
    protected void launchProgram(Class<?> programClass) {
        try {
            programList.setSelectedValue(programClass, true);
            launchProgram((OpenGLProgram) programClass.newInstance());
        } catch (Throwable t) {
            // One buffer gathers the two header lines and the full stack trace into a single
            // dialog text; 100 is only its starting capacity.
            StringWriter sw = new StringWriter(100);
            Formatter f = new Formatter(sw);
            f.format("The program %s seems to be corrupted !%n", programClass);
            f.format("Exact technical description:%n");
            t.printStackTrace(new PrintWriter(sw));
            JOptionPane.showMessageDialog(frame, sw.toString(),
                    "Error occured:", JOptionPane.ERROR_MESSAGE);
        }
    }

    protected void launchProgram(OpenGLProgram program) {
        frame.setVisible(false);
        // Passing false also hides the splash that was shown at startup when the box is unticked.
        splashScreen.setVisible(splashScreenCheckBox.isSelected());
        if (splashScreenCheckBox.isSelected()) {
            // Registered before JOGLProgramBinder.create is called, so it is already attached for
            // any state change made during that call.
            program.getState().addChangeListener(
                    new StateChangeListener<OpenGLProgram.State>() {
                        public void stateChange(
                                StateChangeEvent<OpenGLProgram.State> event) {
                            if (event.getNewState() == OpenGLProgram.State.RUNNING) {
                                splashScreen.setVisible(false);
                            }
                        }
                    });
        }
        JOGLProgramBinder.create(program, fullscreenCheckBox.isSelected(),
                displayModeButton.getDisplayMode());
        // callbackListener reopens the launcher, or with restart unticked shuts it down, once the
        // program reaches FINISHED.
        program.getState().addChangeListener(callbackListener);
    }

    /**
     * Reached from the window close, Escape, and callbackListener when restart is unticked;
     * System.exit ends the JVM even while a queued launch or a program is still running.
     */
    protected void shutdown() {
        splashScreen.dispose();
        frame.dispose();
        singleThreadPool.shutdown();
        System.exit(0);
    }
}
