package jjdh.opengl.program;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.common.GLEventListenerWrapper;

/**
 * Basic {@link StandardOpenGLProgram} with {@link GLEventListener} implementation that
 * can be used if additional event listeners are necessary for the program.
 * 
 * The program is registered with the model through a
 * {@link GLEventListenerWrapper}; the {@link GLEventListener} methods are
 * empty and meant to be overridden.
 * 
 * @see StandardOpenGLProgram
 * @see GLEventListener
 * @see GLEventListenerWrapper
 */
public class StandardOpenGLProgramAdapter extends StandardOpenGLProgram implements
        GLEventListener {

    @Override
    public void setContext(SystemContext context) {
        // super runs first, because it creates the model and registers the standard renderers; the
        // wrapper is therefore added after them.
        super.setContext(context);

        // This program ends up registered twice with the model: once as a FullRenderer by super,
        // and once wrapped here as a GLEventListener.
        model.addRenderer(new GLEventListenerWrapper(this));
    }

    @Override
    public void init(final GLAutoDrawable drawable) {
    }

    @Override
    public void display(final GLAutoDrawable drawable) {
    }

    @Override
    public void reshape(final GLAutoDrawable drawable, final int x, final int y, final int width, final int height) {
    }

    @Override
    public void displayChanged(GLAutoDrawable drawable, final boolean modeChanged, final boolean deviceChanged) {
    }
}
