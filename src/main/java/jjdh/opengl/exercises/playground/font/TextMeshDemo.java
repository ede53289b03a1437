/*
 * A demo program whose init loads a font, builds a red TextMesh and compiles it into a
 * DisplayListMesh. Each display call then turns the text slightly, renders it, and draws a dark
 * floor and back wall with the shared wallMaterial. heightOfWall sets both the text scale and the
 * wall's top edge.
 */
package jjdh.opengl.exercises.playground.font;

import java.awt.Font;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Face;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

/**
 * <p>
 * Utilisation de la classe {@link PathIteratorMesh} au travers de la classe {@link TextMesh}, le tout transformé en
 * DisplayList et en rotation devant un sol et un mur.
 * </p>
 * 
 */
public class TextMeshDemo extends StandardOpenGLProgramAdapter
{

    /**
     * The text is scaled to about this height too, so it stands roughly as tall as the wall.
     */
    protected float heightOfWall = 10;

    protected Mesh staticMesh;

    private Material wallMaterial;

    @Override
    public void init(GLAutoDrawable drawable) {
        super.init(drawable);
        GL gl = drawable.getGL();

        Font font = Resources.fontLoader.load("johnnie.ttf");
        Mesh mesh = new TextMesh(font, heightOfWall, "Xena forever !");

        Material material = new Material();
        material.setFace(new Face(true, true));
        material.setColor(0.9f, 0.1f, 0.2f, 1);

        mesh.setMaterial(material);

        // Wall
        wallMaterial = new Material();
        wallMaterial.setEmission(0, 0, 0, 0);
        wallMaterial.setColor(0.1f, 0.1f, 0.1f, 1);

        // Add mesh
        staticMesh = new DisplayListMesh(gl, mesh);
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        super.display(drawable);
        GL gl = drawable.getGL();

        // The turn is -0.2 per drawn frame, so its speed follows the frame rate rather than a
        // scheduler.
        staticMesh.rotate(-0.2f, 0, 1, 0);
        staticMesh.render(gl);

        // Draw floor and back wall
        float s = 20;
        float h = 0;
        float t = 20;
        // wallMaterial is applied after the text render, so both the floor and the wall use it.
        wallMaterial.apply(gl);

        // The first quad is the floor at y = 0, spanning x and z from -20 to 20. The second is the
        // wall at z = -20, rising from y 0 to heightOfWall and sharing the floor's back edge.
        gl.glBegin(GL.GL_QUADS);
        {
            gl.glVertex3f(-s, h, t);
            gl.glVertex3f(s, h, t);
            gl.glVertex3f(s, h, -t);
            gl.glVertex3f(-s, h, -t);

            gl.glVertex3f(-s, h, -t);
            gl.glVertex3f(s, h, -t);
            gl.glVertex3f(s, heightOfWall, -t);
            gl.glVertex3f(-s, heightOfWall, -t);

        }
        gl.glEnd();
    }

}
