/*
 * An AWT canvas that is the surface OpenGL draws on. Its constructor gets a GLDrawable for itself
 * from JOGL's factory and passes it to StandardSystemContext, which creates the GL context from
 * it. The drawable is realized only in addNotify, once the canvas has a native peer.
 */
package jjdh.opengl.initialization;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLDrawable;
import javax.media.opengl.GLDrawableFactory;

public class MyCanvas extends Canvas {

    private static final long serialVersionUID = 4588605968367526383L;

    private GLDrawable drawable;

    public MyCanvas(StandardSystemContext systemContext,
            GraphicsConfiguration configuration, GLCapabilities capabilities) {
        super(configuration);
        drawable = GLDrawableFactory.getFactory().getGLDrawable(this,
                capabilities, null);
        systemContext.setDrawable(drawable);
        setFocusable(true);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // Comes after super.addNotify because realizing needs the native window that call creates.
        drawable.setRealized(true);
    }

    /**
     * AWT's default update clears the canvas to its background color before painting; the empty
     * body keeps that from wiping GL output.
     */
    @Override
    public void update(Graphics g) {
    }

    @Override
    public void paint(Graphics g) {
    }

    public void paintComponent(Graphics g) {
    }
}
