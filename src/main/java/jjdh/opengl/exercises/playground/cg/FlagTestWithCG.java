package jjdh.opengl.exercises.playground.cg;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.common.Flag;
import jjdh.opengl.program.StandardOpenGLProgram;

/**
 * <p>
 * Demo de la class {@link Flag}. Le mat est composé d'un simple Box.
 * </p>
 * 
 */
public class FlagTestWithCG extends StandardOpenGLProgram
{

    private Flag flag;

    private Box mast;

    @Override
    public void init(SystemContext context) {
        super.init(context);
        // Pas de light
        gl.glDisable(GL.GL_LIGHTING);

        flag = new Flag(7, 3, 60, 0.15f, Resources.textureLoader.load("tree.gif"), context);

        mast = new Box(0.4f, 8, 0.4f);
        // This offsets X by half of the 0.4 width and lowers the 8-high mast by 5.
        mast.move(-0.2f, -5, 0);
    }

    @Override
    public void display() {
        super.display();

        // Display mast
        mast.render(gl);

        // Display mesh
        flag.render(gl);
    }
}
