package jjdh.opengl.program;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.media.opengl.GL;

import jjdh.opengl.core.counter.FixedTimeCounter;
import jjdh.opengl.core.counter.FrameCounter;
import jjdh.opengl.core.interfaces.Initable;
import jjdh.opengl.core.interfaces.Reshapeable;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.FullRenderer;
import jjdh.opengl.program.renderer.GlassPaneRenderer;
import jjdh.opengl.program.renderer.Renderer;
import jjdh.opengl.program.renderer.ReshapeableRenderer;
import jjdh.opengl.scheduling.Scheduler;

/**
 * This class acts as the model for the program.
 * 
 * It own's all the renderers and provides them easy access so that they have
 * full responsibility about their corresponding behaviour.
 * 
 * As association to the contained renderers is necessary they are put directly
 * into it rather than just the {@link SystemContext} which is exclusive for
 * providing runtime context.
 * 
 * Although the renderer will be added initially it is also possible to add
 * them later.
 * 
 * The model is runnable in a way that it can be decoupled from the standard
 * {@link OpenGLProgram} approach.
 * 
 * @see SystemContext
 * @see Renderer
 */
public class ProgramModel implements Runnable {

    protected OpenGLProgram program;

    protected SystemContext context;

    protected final GL gl;

    protected Scheduler glScheduler;

    protected FrameCounter counter;

    protected List<Reshapeable> reshapeableList;

    protected List<Renderer> rendererList;

    protected List<GlassPaneRenderer> glassPaneRendererList;

    /** Touched only on the GL scheduler: what has been initialized without failing. */
    protected Set<Initable> initialized = new HashSet<Initable>();

    /**
     * Constructs a new {@link ProgramModel} based on the given program's
     * context. As context a {@link SystemContext} is used as parameter.
     * 
     * @param program
     *            the program to use
     */
    public ProgramModel(final OpenGLProgram program) {
        this.program = program;
        this.context = program.getContext();
        // The program's context must already be set; a null context throws a NullPointerException
        // here.
        this.gl = this.context.getGL();

        glScheduler = this.context.getSchedulerManager().getGLScheduler();

        counter = new FixedTimeCounter();

        reshapeableList = new ArrayList<Reshapeable>();
        rendererList = new ArrayList<Renderer>();
        glassPaneRendererList = new ArrayList<GlassPaneRenderer>();

        // Every resize of the component queues a full reshape on the GL scheduler. This listener
        // is never removed.
        this.context.getComponent().addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                reshape();
            }
        });

    }

    /**
     * Returns the {@link FrameCounter} used by this model to count current
     * frames per second. You can use this method to access the counter if you
     * want to retrieve its instance. The counter itself is modified internally.
     * 
     * @return the counter
     */
    public FrameCounter getCounter() {
        return counter;
    }

    /**
     * Initializes an {@link Initable} on the GL scheduler. Use this method to
     * initialize any object you put into this model not using
     * {@link ProgramModel}'s methods provided (or reshape them manually).
     * 
     * @param initable
     *            the initable to init
     */
    protected void init(final Initable initable) {
        // The work runs later as a task on the GL scheduler, with the context made current around
        // it. Any failure is printed and swallowed, so a failed init never reaches the caller; the
        // context is released all the same, and a renderer is drawn only once its init has run
        // without failing.
        glScheduler.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    context.makeCurrent();
                    initable.init(context);
                    initialized.add(initable);
                } catch (Throwable t) {
                    t.printStackTrace();
                    rendererList.remove(initable);
                    glassPaneRendererList.remove(initable);
                    reshapeableList.remove(initable);
                } finally {
                    context.release();
                }
            }
        });
    }

    /**
     * Registers the given argument for reshaping.
     * 
     * @param reshapeable
     *            the object to reshape later
     * @see #removeReshapeable(Reshapeable)
     * @see #reshape()
     */
    public void addReshapeable(final Reshapeable reshapeable) {
        // The first reshape is queued right away with the component's current bounds, so a new
        // reshapeable does not wait for the next resize.
        reshapeableList.add(reshapeable);
        glScheduler.execute(new Runnable() {

            @Override
            public void run() {
                context.makeCurrent();
                reshapeable.reshape(context.getComponent().getBounds());
                context.release();
            }
        });
    }

    /**
     * Removes the given argument from registered reshapeables.
     * 
     * @param reshapeable
     *            the object to remove
     * @see #addReshapeable(Reshapeable)
     */
    public void removeReshapeable(final Reshapeable reshapeable) {
        // This only drops it from later reshapes. A first reshape already queued by addReshapeable
        // still runs, because that task holds the object directly.
        reshapeableList.remove(reshapeable);
    }

    /**
     * Sets the viewport to the component's bounds and calls reshape on all
     * reshapeables stored in field {@link #reshapeableList}.
     */
    protected void reshape() {
        glScheduler.execute(new Runnable() {

            @Override
            public void run() {
                context.makeCurrent();
                Rectangle bounds = context.getComponent().getBounds();
                // The viewport starts at the surface's origin, whatever the component's offset in
                // its parent, and every reshapeable then gets the same bounds.
                context.getGL().glViewport(0, 0, (int) bounds.getWidth(), (int) bounds
                        .getHeight());
                for (Reshapeable reshapeable : reshapeableList) {
                    reshapeable.reshape(bounds);
                }
                context.release();
            }
        });
    }

    /**
     * Adds a renderer.
     * 
     * @param renderer
     *            the renderer to add
     */
    public void addRenderer(final Renderer renderer) {
        // Init is only queued. The renderer joins the list at once, without waiting for that task
        // to run, but is drawn only after it.
        init(renderer);
        rendererList.add(renderer);
    }

    /**
     * Removes a renderer.
     * 
     * @param renderer
     *            the renderer to remove
     */
    public void removeRenderer(final Renderer renderer) {
        rendererList.remove(renderer);
    }

    /**
     * Adds special renderer.
     * 
     * The argument shouldn't be added by a
     * {@link #addRenderer(GlassPaneRenderer)} to prevent future changes to
     * {@link GlassPaneRenderer}. Doing is in the way of future unexpectancy.
     * 
     * @param renderer
     *            the renderer to add
     * @see ReshapeableRenderer
     */
    public void addRenderer(final ReshapeableRenderer renderer) {
        // The cast selects the plain Renderer overload, which queues init and lists it for
        // display. Adding it as a reshapeable then queues its first reshape.
        addRenderer((Renderer) renderer);
        addReshapeable(renderer);
    }

    /**
     * Removes special renderer.
     * 
     * The argument shouldn't be removed by a
     * {@link #removeRenderer(GlassPaneRenderer)} to prevent future changes to
     * {@link GlassPaneRenderer}. Doing is in the way of future unexpectancy.
     * The argument should be removed using
     * {@link #removeRenderer(ReshapeableRenderer)}.
     * 
     * @param renderer
     *            the renderer to remove
     * @see ReshapeableRenderer
     */
    public void removeRenderer(final ReshapeableRenderer renderer) {
        rendererList.remove(renderer);
        reshapeableList.remove(renderer);
    }

    /**
     * Adds special renderer.
     * 
     * The argument shouldn't be added by a {@link #addRenderer(Renderer)} to
     * prevent future changes to {@link GlassPaneRenderer}. Doing is in the way
     * of future unexpectancy.
     * 
     * @param renderer
     *            the renderer to add
     * @see GlassPaneRenderer
     */
    public void addRenderer(final GlassPaneRenderer renderer) {
        // It is not put into rendererList, so only displayGlassPane is called for it, never
        // display.
        init(renderer);
        glassPaneRendererList.add(renderer);
        addReshapeable(renderer);
    }

    /**
     * Removes special renderer.
     * 
     * The argument shouldn't be removed by a {@link #removeRenderer(Renderer)}
     * to prevent future changes to {@link GlassPaneRenderer}. Doing is in the
     * way of future unexpectancy. The argument should be removed using
     * {@link #removeRenderer(GlassPaneRenderer)}.
     * 
     * @param renderer
     *            the renderer to remove
     * @see GlassPaneRenderer
     */
    public void removeRenderer(final GlassPaneRenderer renderer) {
        glassPaneRendererList.remove(renderer);
        reshapeableList.remove(renderer);
    }

    /**
     * Adds special renderer.
     * 
     * The argument shouldn't be added by a view {@link #addRenderer(Renderer)}
     * and {@link #addRenderer(GlassPaneRenderer)} to prevent future changes to
     * that collection of renderers. Doing is in the way of future unexpectancy.
     * 
     * @param renderer
     *            the renderer to add
     * @see FullRenderer
     */
    public void addRenderer(final FullRenderer renderer) {
        // The lists are filled directly instead of through the other overloads, so init is queued
        // exactly once while the renderer joins all three lists.
        init(renderer);
        rendererList.add(renderer);
        glassPaneRendererList.add(renderer);
        addReshapeable(renderer);
    }

    /**
     * Removes special renderer.
     * 
     * The argument shouldn't be removed by a view
     * {@link #removeRenderer(Renderer)} and
     * {@link #removeRenderer(GlassPaneRenderer)} to prevent future changes to
     * that collection of renderers. Doing is in the way of future unexpectancy.
     * The argument should be removed using
     * {@link #removeRenderer(FullRenderer)}.
     * 
     * @param renderer
     *            the renderer to remove
     * @see FullRenderer
     */
    public void removeRenderer(final FullRenderer renderer) {
        reshapeableList.remove(renderer);
        rendererList.remove(renderer);
        glassPaneRendererList.remove(renderer);
    }

    /**
     * Draws the model.
     */
    @Override
    public void run() {
        // Any failure is printed and swallowed, so an exception from one frame never leaves run.
        try {
            drawModel();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Actually draws the model.
     */
    protected void drawModel() {

        context.makeCurrent();
        // The context is released even when a renderer throws.
        try {
            // Both buffers are cleared and the matrix is reset every frame, so nothing carries over
            // from the previous frame.
            gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
            gl.glLoadIdentity();

            // The camera transform is pushed so it applies only to the normal renderers and is popped
            // before the glass panes.
            gl.glPushMatrix();
            program.getCamera().getHandler().apply(gl);

            for (Renderer renderer : rendererList) {
                if (initialized.contains(renderer))
                    renderer.display();
            }
            gl.glPopMatrix();

            // glass panes are drawn without the camera transform
            for (GlassPaneRenderer renderer : glassPaneRendererList) {
                if (initialized.contains(renderer))
                    renderer.displayGlassPane();
            }

            // The swap comes after the glass panes, so they are part of the same shown frame.
            context.getDrawable().swapBuffers();
        } finally {
            context.release();
        }

        // The frame is counted only after a complete draw. A frame that throws never reaches this
        // line and is not counted.
        counter.addOneFrame();
    }
}
