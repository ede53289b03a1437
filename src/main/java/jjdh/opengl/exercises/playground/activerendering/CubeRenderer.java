/*
 * Draws a 3-unit box compiled into a display list, offset to sit around the origin and given a
 * fixed material colour, and keeps it spinning from an update scheduler task while display only
 * renders it. The rotation state lives in staticMesh: the scheduled task changes it and display
 * reads it. init must therefore run before display, which uses staticMesh without a null check.
 */
package jjdh.opengl.exercises.playground.activerendering;

import java.awt.Rectangle;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.renderer.common.StandardFullRenderer;

/**
 * <p>
 * Cube coloré rendu via une Display-List, en rotation continue grâce à un scheduler d'update.
 * </p>
 */
public class CubeRenderer extends StandardFullRenderer
{

    protected Mesh staticMesh;

    @Override
    public void init(SystemContext context) {
        super.init(context);

        float size = 3f;
        Box box = new Box(size, size, size);

        staticMesh = new DisplayListMesh(gl, box);
        // Shifts the mesh by -size/2 = -1.5 on every axis, before any rotation is applied.
        staticMesh.move(-size / 2, -size / 2, -size / 2);

        Material material = new Material();
        material.setColor(0.5f, 0.3f, 0.74f);

        staticMesh.setMaterial(material);

        // Each tick adds turns of 1, 0.2 and 0.1 about X, Y and Z, in that order. The first
        // argument is passed to the scheduler unchanged.
        context.getSchedulerManager().createUpdateScheduler().scheduleAtFixedRate(60, new Runnable() {

            @Override
            public void run() {
                staticMesh.rotate(1, 1, 0, 0);
                staticMesh.rotate(0.2f, 0, 1, 0);
                staticMesh.rotate(0.1f, 0, 0, 1);
            }
        });
    }

    @Override
    public void display() {
        // The base renderer's frame work runs first, so the cube is drawn on top of it.
        super.display();

        // Display static mesh !
        staticMesh.render(gl);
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
