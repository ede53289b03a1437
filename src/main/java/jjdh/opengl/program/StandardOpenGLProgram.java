package jjdh.opengl.program;

import com.sun.opengl.util.GLUT;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

import jjdh.java.event.StateChangeEvent;
import jjdh.java.event.StateChangeListener;
import jjdh.opengl.attributes.Face;
import jjdh.opengl.attributes.Light;
import jjdh.opengl.core.camera.Objective;
import jjdh.opengl.core.light.DirectionalLight;
import jjdh.opengl.core.light.LightMap;
import jjdh.opengl.exercises.playground.activerendering.QuadGlassPaneRenderer;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.input.StandardJoglInputListener;
import jjdh.opengl.program.renderer.FullRenderer;

/**
 * Implementation of a standard {@link OpenGLProgram} that sets up lighting,
 * depth testing and texturing, prints information about the graphic card and
 * draws a frame counter. You can use this as base class for most playgrounds.
 * <p>
 * The program instance is itself a {@link FullRenderer}, so subclasses can
 * override its renderer methods. Just have care not to forget calling super in
 * {@link #setContext(SystemContext)} to keep the main program setup up and
 * running.
 * </p>
 * 
 * @see SystemContext
 * @see AbstractOpenGLProgram
 * @see FullRenderer
 */
public abstract class StandardOpenGLProgram extends AbstractOpenGLProgram
        implements FullRenderer {

    /**
     * <code>LightMap</code> just for convinience.
     */
    protected LightMap lightMap = new LightMap();

    /**
     * {@link GL} reference just for convinience.
     */
    protected GL gl;

    /**
     * {@link GLU} reference just for convinience.
     */
    protected GLU glu;

    /**
     * {@link GLUT} reference just for convinience.
     */
    protected GLUT glut;

    /** Input listener of this program. */
    protected StandardJoglInputListener inputListener;

   /**
    * {@inheritDoc} <br />
    * 
    * Additionally registers the default scene setup renderer, this program
    * itself and a {@link QuadGlassPaneRenderer} with the model.
    */
    @Override
    public void setContext(final SystemContext context) {
        // super must run first, because it creates the model that every addRenderer call below
        // uses.
        super.setContext(context);

        gl = context.getGL();
        glu = context.getGLU();
        glut = context.getGLUT();

        inputListener = new StandardJoglInputListener(this);

        getState().addChangeListener(new StateChangeListener<State>() {

            @Override
            public void stateChange(StateChangeEvent<State> event) {
                System.out.println(event);
            }
        });

        // This setup renderer is queued before the program's own init and before the quad
        // renderer. Its init sets the clear color, lighting, depth test and texturing.
        model.addRenderer(new FullRenderer() {

            @Override
            public void init(final SystemContext context) {
                gl.glClearColor(0.07F, 0.17F, 0.32F, 1);
                gl.glFrontFace(GL.GL_CCW);
                Face.DEFAULT.apply(gl);

                gl.glEnable(GL.GL_LIGHTING);
                DirectionalLight directionalLight = new DirectionalLight();
                Light light = new Light();
                light.setAmbientAndDiffuse(1F, 1F, 1F, 1F);
                directionalLight.setLight(light);
                directionalLight.setDirection(0F, 1F, 0F);
                lightMap.put(gl, directionalLight);

                gl.glEnable(GL.GL_DEPTH_TEST);
                gl.glEnable(GL.GL_TEXTURE_2D);
                
                System.out.format("Information about this OpenGL graphic card:%n");
                System.out.format("Vendor     : %s%n", gl.glGetString(GL.GL_VENDOR));
                System.out.format("Renderer   : %s%n", gl.glGetString(GL.GL_RENDERER));
                System.out.format("GL Version : %s%n", gl.glGetString(GL.GL_VERSION));
                System.out.format("GLU Version: %s%n", glu.gluGetString(GLU.GLU_VERSION));

                System.out.format("Extensions : %n");
                // The extension names arrive as one space-separated string. They are split and
                // sorted so they print one per line in alphabetical order.
                String[] extensions = gl.glGetString(GL.GL_EXTENSIONS).split(" ");
                Arrays.sort(extensions);
                for (String extension : extensions) {
                    System.out.format("%s%n", extension);
                }
                System.out.format("%n");
            }

            @Override
            public void reshape(final Rectangle bounds) {
                // The camera projection follows only the component's width and height; the x and y
                // of the bounds are not used.
                getCamera().getObjective().apply(gl, (int)bounds.getWidth(), (int)bounds.getHeight());
           }

            @Override
            public void display() {
                gl.glClearColor(0.07F, 0.17F, 0.32F, 1);
                // This runs inside drawModel after the camera transform is applied, so light
                // position and direction are given in camera-transformed space.
                lightMap.applyPositionAndDirection(gl);
            }

            @Override
            public void displayGlassPane() {
                drawCounter(gl);
            }
        });

        // Switching the objective queues a reshape, so the new projection is applied at once.
        getCamera().getObjective().getState().addChangeListener(new StateChangeListener<Objective.State>() {

            @Override
            public void stateChange(StateChangeEvent<Objective.State> event) {
                model.reshape();
            }
        });

        // The cast selects the FullRenderer overload, so the program's own init, display, reshape
        // and displayGlassPane callbacks are all registered.
        model.addRenderer((FullRenderer) this);
        model.addRenderer(new QuadGlassPaneRenderer());
    }

    /**
     * Draws a simple counter as if it is an onscreen debug display.
     * 
     * @param gl
     *            the related gl instance
     */
    protected void drawCounter(final GL gl) {
        GLUT glut = new GLUT();
        // This moves 10 units along negative z before the raster position is set, so the counter
        // text is placed at that depth.
        gl.glTranslatef(0, 0, -10F);
        gl.glRasterPos2f(-3.5F, +3.0F);
        glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_10, model.getCounter().toString());
    }

    /**
     * Sleeps the thread by the given value.
     * 
     * @param time
     *            the time to sleep
     * @param unit
     *            the used time unit
     * @throws NullPointerException
     *             if unit is null
     * @see Thread#sleep(long, int)
     */
    protected void sleep(final long time, final TimeUnit unit) {
        // A negative time makes Thread.sleep throw an IllegalArgumentException.
        sleep(unit.toNanos(time));
    }

    /**
     * Sleeps the thread by the given value in nanoseconds.
     * 
     * @param nanos
     *            the time to sleep in nanoseconds
     */
    protected void sleep(final long nanos) {
        try {
            // The value is split into milliseconds and the remaining nanoseconds, e.g. 1,500,000
            // ns sleeps 1 ms plus 500,000 ns.
            Thread.sleep(nanos / 1000000, (int) (nanos % 1000000));
        } catch (InterruptedException e) {
            // On interruption the sleep ends early and the call returns normally after printing
            // the trace, with the thread's interrupt flag set again for its caller.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
    
    /*
     * Empty renderer callbacks, meant to be overridden by subclasses.
     */

    @Override
    public void init(final SystemContext context) {
    }

    @Override
    public void display() {
    }

    @Override
    public void reshape(final Rectangle bounds) {
    }

    @Override
    public void displayGlassPane() {
    }
}
