/*
 * A debug renderer that keeps its own GL handle from the context and registers an update task.
 * Every other override only delegates to DebugRenderer.
 */
package jjdh.opengl.exercises.playground.activerendering;

import java.awt.Rectangle;

import javax.media.opengl.GL;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.renderer.common.DebugRenderer;

public class Fire extends DebugRenderer
{

    protected GL gl;

    @Override
    public void init(SystemContext context) {
        super.init(context);

        // Instance
        gl = context.getGL();

        // The task body is empty, so each tick of this scheduler performs no work.
        context.getSchedulerManager().createUpdateScheduler().scheduleAtFixedRate(60, new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    @Override
    public void display() {
        super.display();
    }

    @Override
    public void displayGlassPane() {
        super.displayGlassPane();
    }

    @Override
    public void reshape(Rectangle screen) {
        super.reshape(screen);
    }
}
