/*
 * Loads an earth texture onto a display-list sphere lowered by 1.5 on Y, and tilts it slightly
 * about all three axes from an update scheduler task. updateModel changes the mesh's rotation on
 * each tick. display binds and enables the texture only around the mesh render, so later drawing
 * is not textured. init must run before display, because display uses both earth and mesh.
 */
package jjdh.opengl.exercises.playground.activerendering;

import com.sun.opengl.util.texture.Texture;

import java.awt.Rectangle;

import jjdh.java.resource.Resources;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.renderer.common.StandardFullRenderer;

/**
 * <p>
 * Sphère texturée (la Terre) en rotation, mise à jour via un scheduler d'update.
 * </p>
 */
public class EarthRenderer extends StandardFullRenderer
{

    protected Texture earth;

    protected Mesh mesh;

    @Override
    public void init(SystemContext context) {
        super.init(context);

        // Prepare texture
        earth = Resources.textureLoader.load("earth.jpg");
        earth.bind();

        mesh = new DisplayListMesh(gl, new Sphere(2, 29, 17));
        mesh.setPosition(0, -1.5f, 0);

        context.getSchedulerManager().createUpdateScheduler().scheduleAtFixedRate(100, new Runnable() {

            @Override
            public void run() {
                updateModel();
            }
        });
    }

    /**
     * Adds 0.44, 0.77 and 1.31 about X, Y and Z on each scheduler tick. It is public, so it can
     * also be called outside the scheduler.
     */
    public void updateModel() {
        mesh.rotate(0.44f, 1, 0, 0);
        mesh.rotate(0.77f, 0, 1, 0);
        mesh.rotate(1.31f, 0, 0, 1);
    }

    @Override
    public void display() {
        super.display();

        // Display static mesh !
        earth.bind();
        // Texturing is switched on just for this mesh. The disable call right after keeps the
        // glass pane and later passes untextured.
        earth.enable();
        mesh.render(gl);
        earth.disable();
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
