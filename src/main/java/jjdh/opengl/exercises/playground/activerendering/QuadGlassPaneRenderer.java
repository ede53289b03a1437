/*
 * A glass-pane renderer that fills a screen-sized rectangle with a single green-tinted quad.
 * reshape stores the screen width and height in w and h, and displayGlassPane draws a quad centred
 * on the origin with that size. Until reshape has run, w and h are 0 and the quad collapses to a
 * point.
 */
package jjdh.opengl.exercises.playground.activerendering;

import java.awt.Rectangle;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.GlassPaneRenderer;

public class QuadGlassPaneRenderer implements GlassPaneRenderer
{

    public GL gl;

    protected float w, h;

    @Override
    public void init(SystemContext context) {
        this.gl = context.getGL();
    }

    @Override
    public void displayGlassPane() {
        {
            // A fresh Material is built and applied on every frame.
            Material material = new Material();
            material.setColor(0.31f, 0.62f, 0.24f);
            material.apply(gl);

            // For an 800x600 screen this gives corners (-400,-300) and (400,300).
            drawPolygon(-w / 2, -h / 2, w, h);
        }
    }

    @Override
    public void reshape(Rectangle screen) {
        this.w = (float) screen.getWidth();
        this.h = (float) screen.getHeight();
    }

    private void drawPolygon(float x, float y, float w, float h) {
        // All four vertices share z = -6.
        float depth = -6f;
        gl.glBegin(GL.GL_QUADS);
        {
            gl.glVertex3f(x, y, depth);
            gl.glVertex3f(x, y + h, depth);
            gl.glVertex3f(x + w, y + h, depth);
            gl.glVertex3f(x + w, y, depth);
        }
        gl.glEnd();

    }
}
