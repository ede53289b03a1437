/*
 * Holds the runtime state of one running program: frame, canvas, mouse robot, GL drawable and
 * context, the GL, GLU and GLUT handles, a scheduler manager and the render rate. Setup fills it
 * in steps. setFrame comes first, the MyCanvas constructor calls setDrawable, and
 * SystemContextCreator then calls setComponent. setDrawable creates the context and all GL handles
 * at once. makeCurrent and release bracket GL work on a thread, and shutdown takes everything down
 * through the GL scheduler.
 */
package jjdh.opengl.initialization;

import com.sun.opengl.util.GLUT;

import java.awt.Component;
import java.awt.DisplayMode;
import java.awt.Frame;

import javax.media.opengl.GL;
import javax.media.opengl.GLContext;
import javax.media.opengl.GLDrawable;
import javax.media.opengl.glu.GLU;
import javax.swing.SwingUtilities;

import jjdh.opengl.input.MouseRobot;
import jjdh.opengl.scheduling.SchedulerManager;

public class StandardSystemContext implements SystemContext {

    /**
     * Default of 60 frames per second; setRenderFPS replaces it without any range check.
     */
    protected static final double DEFAULT_RENDER_FPS = 60.0f;

    protected SchedulerManager schedulerManager = new SchedulerManager();

    protected double renderFPS = DEFAULT_RENDER_FPS;

    /**
     * Null until setOldMode is called; shutdown passes it to FrameCreator.setDisplayMode as it is.
     */
    protected DisplayMode oldMode = null;

    protected Frame frame;
    protected Component component;
    protected MouseRobot mouseRobot;
    protected GLDrawable drawable;
    protected GLContext context;
    protected GL gl;
    protected GLU glu;
    protected GLUT glut;

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setComponent(Component component) {
        this.component = component;
        // A new mouse robot is made for each component set, so it always follows the current
        // canvas.
        mouseRobot = new MouseRobot(component);
    }

    public void setDrawable(GLDrawable drawable) {
        this.drawable = drawable;
        // Null means the new context shares no objects with any other context.
        context = drawable.createContext(null);
        gl = context.getGL();
        glu = new GLU();
        glut = new GLUT();
    }

    public SchedulerManager getSchedulerManager() {
        return schedulerManager;
    }

    public void setRenderFPS(double value) {
        renderFPS = value;
    }

    public double getRenderFPS() {
        return renderFPS;
    }

    public void setOldMode(DisplayMode oldMode) {
        this.oldMode = oldMode;
    }

    public Frame getFrame() {
        return frame;
    }

    public Component getComponent() {
        return component;
    }

    public MouseRobot getMouseRobot() {
        return mouseRobot;
    }

    public GLDrawable getDrawable() {
        return drawable;
    }

    public GL getGL() {
        return gl;
    }

    public GLU getGLU() {
        return glu;
    }

    public GLUT getGLUT() {
        return glut;
    }

    public void makeCurrent() {
        try {
            // Retries every 100 ms until the context is current on the calling thread; an
            // interrupt ends the wait, and the context may then still not be current.
            while (context.makeCurrent() == GLContext.CONTEXT_NOT_CURRENT) {
                System.out.println("Context not yet current...");
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Frees the context from the thread that made it current with makeCurrent.
        context.release();
    }

    /**
     * Queued on the GL scheduler instead of running directly. The scheduler shutdown, the release
     * of the GL context and drawable, and the canvas removal happen there. Frame work then moves
     * to the Swing event thread, where the old display mode is restored before fullscreen is left
     * and the frame is disposed.
     */
    public void shutdown() {
        schedulerManager.getGLScheduler().execute(new Runnable() {
            public void run() {
                schedulerManager.shutdown();
                // The GL context and the drawable are let go before the canvas loses its peer.
                context.destroy();
                drawable.setRealized(false);
                component.removeNotify();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        frame.setVisible(false);
                        FrameCreator.setDisplayMode(oldMode);
                        FrameCreator.setFullScreenWindow(null);
                        frame.dispose();
                    }
                });
            }
        });
    }

    @Override
    public String toString() {
        return String.format("(%s, %s, %s, %s)", frame.getClass()
                .getSimpleName(), component.getClass().getSimpleName(),
                drawable.getClass().getSimpleName(), context.getClass()
                        .getSimpleName());
    }

    /**
     * Stops at the first missing extension, so only that one is printed and later ones are not
     * checked; with no arguments it returns true.
     */
    public boolean checkExtensions(String... extensions) {
        for (String extension : extensions) {
            if (!gl.isExtensionAvailable(extension)) {
                System.err.println("Missing extension: " + extension);
                return false;
            }
        }
        return true;
    }

    public GLContext getContext() {
        return context;
    }
}
