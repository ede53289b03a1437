/*
 * Base for OpenGL programs: it holds the runtime context, a renderer model, a camera and a state
 * manager that starts in LOADING. setContext must run before the program is used. It takes the GL
 * scheduler, builds a ProgramModel with a debug renderer, binds the C and X keys to resuming and
 * pausing the schedulers, and reacts to state changes. Entering RUNNING schedules the model for
 * repeated drawing, and entering FINISHED shuts the context down.
 */
package jjdh.opengl.program;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jjdh.java.event.StateChangeEvent;
import jjdh.java.event.StateChangeListener;
import jjdh.java.event.StateManager;
import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.input.MouseRobot;
import jjdh.opengl.program.renderer.common.DebugRenderer;
import jjdh.opengl.scheduling.Scheduler;

/**
 * Abstract implementation of {@link OpenGLProgram}.
 * 
 * @see OpenGLProgram
 */
public abstract class AbstractOpenGLProgram implements OpenGLProgram {

    protected SystemContext context;

    protected Scheduler glScheduler;

    protected ProgramModel model;

    protected MouseRobot mouseRobot;

    protected String name;

    /**
     * The reacting listener is only registered in setContext, so state changes made before that
     * call start no drawing or shutdown.
     */
    protected StateManager<State> state = new StateManager<State>(State.LOADING);

    protected Camera camera;

    /**
     * Constructs a new {@link AbstractOpenGLProgram}. It automatically sets its
     * fully qualified name as it's name.
     */
    public AbstractOpenGLProgram() {
        setName(this.getClass().getName());
        // A camera must exist from construction on, because each drawn frame reads the program's
        // camera to apply its transform.
        setCamera(new Camera("Main Camera"));
    }

    @Override
    public void setContext(final SystemContext context) {
        // Must be assigned before the model is built, since the ProgramModel constructor reads the
        // context back through getContext().
        this.context = context;

        glScheduler = this.context.getSchedulerManager().getGLScheduler();

        model = new ProgramModel(this);
        model.addRenderer(new DebugRenderer());

        // C resumes and X pauses the schedulers
        this.context.getComponent().addKeyListener(new KeyListener() {

            @Override
            public void keyReleased(KeyEvent e) {
            }

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                case KeyEvent.VK_C:
                    context.getSchedulerManager().resume();
                    break;
                case KeyEvent.VK_X:
                    context.getSchedulerManager().pause();
                    break;
                default:
                    break;
                }
            }
        });

        state.addChangeListener(new StateChangeListener<State>() {

            @Override
            public void stateChange(StateChangeEvent<State> event) {
                switch (event.getNewState()) {
                case RUNNING:
                    // Each run of the model draws one frame, so this repeated schedule is what
                    // keeps the program rendering.
                    glScheduler.scheduleWithFixedDelay(1, model);
                    break;
                case FINISHED:
                    context.shutdown();
                    break;
                default:
                    break;
                }

            }
        });
    }

    @Override
    public SystemContext getContext() {
        return context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        // The stored name is the argument wrapped in a fixed format, so getName and toString never
        // return the raw argument.
        this.name =
                String.format("%s (written by Alex Miller and Sam Porter)", name);
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public StateManager<State> getState() {
        return state;
    }

    public void setMouseRobot(final MouseRobot mouseRobot) {
        this.mouseRobot = mouseRobot;
    }

    public MouseRobot getMouseRobot() {
        return mouseRobot;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
