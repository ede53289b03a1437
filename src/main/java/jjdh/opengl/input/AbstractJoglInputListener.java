/*
 * Turns AWT key and mouse events on the program's component into bound actions and mouse-look
 * camera rotation. Keyboard codes and mouse buttons, mapped to -1, -2 and -3, index two maps.
 * Continuous actions start on press and stop on release, and singular actions run once on key
 * release or mouse click. The constructor registers the listener on the component and ties mouse
 * catching to the program state. While catching is on, each pointer move turns the camera and the
 * robot puts the pointer back at the centre, and the event caused by that centring is skipped.
 */
package jjdh.opengl.input;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jjdh.java.event.StateChangeEvent;
import jjdh.java.event.StateChangeListener;
import jjdh.opengl.core.camera.CameraHandler;
import jjdh.opengl.program.OpenGLProgram;

/**
 * The Class AbstractJoglInputListener.
 */
public class AbstractJoglInputListener extends JoglInputAdapter {

	/** The continuous actions. */
	private Map<Integer, IContinuousAction> continuousActions = null;
	
	/** The singular actions. */
	private Map<Integer, ISingularAction> singularActions = new HashMap<>();
	
	/** The program. */
	private OpenGLProgram program = null;
	
	/** The camera handler. */
	private CameraHandler cameraHandler = null;
	
	/** The mouse robot. */
	private MouseRobot mouseRobot = null;
	
	/** The last mouse x. */
	private double lastMouseX = .0;
	
	/** The last mouse y. */
	private double lastMouseY = .0;

	/**
	 * Set after each handled move, so the next motion event, taken to be the one caused by
	 * centerMouse, only resets the last position instead of turning the camera.
	 */
	private boolean isCentered = false;
	
	/**
	 * Starts false, so pointer motion is ignored until the state becomes RUNNING or
	 * setMouseLook(true) is called.
	 */
	private boolean isEnabled;

	/**
	 * Instantiates a new abstract jogl input listener.
	 * 
	 * @param program the Program
	 */
	public AbstractJoglInputListener(OpenGLProgram program) {
		continuousActions = new HashMap<>();
		this.program = program;
		// The handler and robot are fetched once here, and mouseMoved uses these references rather
		// than asking the program again.
		this.cameraHandler = this.program.getCamera().getHandler();
		this.mouseRobot = this.program.getContext().getMouseRobot();
		this.isCentered = false;

		// Registration happens before a subclass constructor, such as StandardJoglInputListener's,
		// has bound its actions.
		addInputListener(program.getContext().getComponent(), this);

		this.program.getState().addChangeListener(new StateChangeListener<OpenGLProgram.State>() {

			@Override
			public void stateChange(StateChangeEvent<OpenGLProgram.State> event) {
				// There is no default branch, so any other state leaves mouse catching as it is.
				switch (event.getNewState()) {
				case RUNNING:
					enableMouseCatching(true);
					break;
				case STOPPED:
					enableMouseCatching(false);
					break;
				case FINISHED:
					enableMouseCatching(false);
					break;
				}
			}
		});
	}

	/**
	 * Gets the program.
	 * 
	 * @return the program
	 */
	public OpenGLProgram getProgram() {
		return program;
	}

	/**
	 * Besides setting the flag, this hides the cursor while catching and shows it again otherwise.
	 */
	public void enableMouseCatching(boolean isEnabled) {
		this.isEnabled = isEnabled;

		if (isEnabled) {
			mouseRobot.setMouseVisible(false);
		} else {
			mouseRobot.setMouseVisible(true);
		}
	}

	/**
	 * The interface hook that ToggleViewModeAction calls; it has the same effect as
	 * enableMouseCatching.
	 */
	@Override
	public void setMouseLook(boolean isEnabled) {
		enableMouseCatching(isEnabled);
	}

	/**
	 * Mouse button to key code. Mouse buttons are mapped to negative key codes
	 * so they do not collide with keyboard key codes.
	 * 
	 * @param button
	 *            the button
	 * @return the int
	 */
	private static int mouseButtonToKeyCode(int button) {
		// Negative codes keep mouse buttons apart from the keyboard codes in the same maps;
		// ToggleViewModeAction relies on -1 for the first button.
		switch (button) {
		case MouseEvent.BUTTON1:
			return -1;
		case MouseEvent.BUTTON2:
			return -2;
		case MouseEvent.BUTTON3:
			return -3;
		}

		// Any other button, such as a fourth one, throws, and the exception leaves the calling
		// mouse handler.
		throw new IllegalArgumentException();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#mouseClicked(java.awt.event.MouseEvent
	 * )
	 */
	@Override
	public void mouseClicked(MouseEvent event) {
		int keyCode = mouseButtonToKeyCode(event.getButton());

		// Buttons run singular actions on click and continuous ones on press and release, so one
		// button can hold one of each.
		if (singularActions.containsKey(keyCode)) {
			singularActions.get(keyCode).execute();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#mousePressed(java.awt.event.MouseEvent
	 * )
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		int keyCode = mouseButtonToKeyCode(event.getButton());

		if (continuousActions.containsKey(keyCode)) {
			continuousActions.get(keyCode).start();
		}

		// The press position becomes the base for the delta of the next motion event.
		lastMouseX = event.getX();
		lastMouseY = event.getY();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#mouseDragged(java.awt.event.MouseEvent
	 * )
	 */
	@Override
	public void mouseDragged(MouseEvent event) {
		// A drag counts as plain motion, so mouse-look keeps turning the camera while a button is
		// held.
		mouseMoved(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.JoglInputListener#mouseMoved(java.awt.event.MouseEvent
	 * )
	 */
	@Override
	public void mouseMoved(MouseEvent event) {
		if (!isEnabled) {
			return;
		}

		// This flag is toggled only while catching is enabled, because the early return above
		// skips it.
		if (isCentered) {
			// last event was triggered by the mouseRobot
			isCentered = false;
			lastMouseX = event.getX();
			lastMouseY = event.getY();

			return;

		} else {
			isCentered = true;
		}

		// Deltas are taken in component coordinates from the last position, which after a centring
		// is the centre itself.
		double deltaX = event.getX() - lastMouseX;
		double deltaY = event.getY() - lastMouseY;
		// A divisor of 12 means a 24-pixel move changes the rotation by 2.0.
		double factor = 12;
		// Vertical motion drives the X rotation and horizontal motion the Y rotation. For example,
		// going from (400,300) to (424,294) adds 2.0 to the Y rotation and -0.5 to the X rotation.
		cameraHandler.changeXRotation((float) (deltaY / factor));
		cameraHandler.changeYRotation((float) (deltaX / factor));

		// The motion event this produces is the one that the isCentered branch above consumes.
		mouseRobot.centerMouse();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#mouseReleased(java.awt.event.MouseEvent
	 * )
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		int keyCode = mouseButtonToKeyCode(event.getButton());

		if (continuousActions.containsKey(keyCode)) {
			continuousActions.get(keyCode).stop();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#mouseWheelMoved(java.awt.event.MouseWheelEvent
	 * )
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent event) {
		if (continuousActions.containsKey(event.getKeyCode())) {
			continuousActions.get(event.getKeyCode()).start();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent event) {
		// Both maps are checked, so one key can stop a continuous action and also fire a singular
		// one.
		if (continuousActions.containsKey(event.getKeyCode())) {
			continuousActions.get(event.getKeyCode()).stop();
		}

		// Singular keyboard actions run on release, so holding a key fires them only once.
		if (singularActions.containsKey(event.getKeyCode())) {
			singularActions.get(event.getKeyCode()).execute();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.JoglInputListener#keyTyped(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyTyped(KeyEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.JoglInputListener#bindAction(int,
	 * jjdh.opengl.input.IContinuousAction)
	 */
	@Override
	public void bindAction(int keyCode, IContinuousAction action) {
		// put replaces any continuous action already bound to that code, while a singular binding
		// on the same code stays.
		continuousActions.put(keyCode, action);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.JoglInputListener#bindAction(int,
	 * jjdh.opengl.input.ISingularAction)
	 */
	@Override
	public void bindAction(int keyCode, ISingularAction action) {
		singularActions.put(keyCode, action);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#unbindAction(jjdh.opengl.input.
	 * IContinuousAction)
	 */
	public void unbindAction(IContinuousAction action) {
		// Removes, by identity, every entry holding this instance, and uses the iterator's remove
		// so the map can change during the walk.
		Iterator<Map.Entry<Integer, IContinuousAction>> iterator = continuousActions.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, IContinuousAction> entry = iterator.next();

			if (entry.getValue() == action) {
				iterator.remove();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jjdh.opengl.input.JoglInputListener#unbindAction(jjdh.opengl.input.
	 * ISingularAction)
	 */
	public void unbindAction(ISingularAction action) {
		Iterator<Map.Entry<Integer, ISingularAction>> iterator = singularActions.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, ISingularAction> entry = iterator.next();
			if (entry.getValue() == action) {
				iterator.remove();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.JoglInputListener#unbindAction(int)
	 */
	@Override
	public void unbindAction(int keyCode) {
		// Clears the code from both maps; a code that isn't bound is ignored.
		continuousActions.remove(keyCode);
		singularActions.remove(keyCode);
	}

	/**
	 * Adds the input listener.
	 * 
	 * @param component
	 *            the OpenGL Component
	 * @param inputListener
	 *            the JoglInputListener
	 */
	public static void addInputListener(Component component, JoglInputListener inputListener) {
		// All four registrations are needed because the listener handles key, button, motion and
		// wheel events; removeInputListener undoes the same four.
		component.addMouseListener(inputListener);
		component.addMouseMotionListener(inputListener);
		component.addMouseWheelListener(inputListener);
		component.addKeyListener(inputListener);
	}

	/**
	 * Removes the input listener.
	 * 
	 * @param component
	 *            the OpenGL Component
	 * @param inputListener
	 *            the JoglInputListener
	 */
	public static void removeInputListener(Component component, JoglInputListener inputListener) {
		component.removeMouseListener(inputListener);
		component.removeMouseMotionListener(inputListener);
		component.removeMouseWheelListener(inputListener);
		component.removeKeyListener(inputListener);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// The formatter writes straight into builder, which is read at the end.
		Formatter formatter = new Formatter(builder);

		formatter.format("Automatical generated Key occupation table:%n%n");

		formatter.format("Continuous Actions:%n");
		// The rows follow HashMap order, not key order, and %10s right-pads each key name to ten
		// characters.
		for (Map.Entry<Integer, IContinuousAction> entry : continuousActions.entrySet()) {
			formatter.format("%10s - %s%n", KeyEvent.getKeyText(entry.getKey()), entry.getValue().getDescription());
		}
		formatter.format("%n");
		formatter.format("Singular Actions:%n");
		for (Map.Entry<Integer, ISingularAction> entry : singularActions.entrySet()) {
			formatter.format("%10s - %s%n", KeyEvent.getKeyText(entry.getKey()), entry.getValue().getDescription());
		}

		return builder.toString();
	}

}
