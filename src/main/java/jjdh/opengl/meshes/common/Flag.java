/*
 * Draws a flat textured strip of count segments, width by height in the z = 0 plane, that a shared
 * Cg vertex program bends into a wave. The constructor builds a triangle strip with two vertices
 * per column. It also schedules a GL-scheduler task at a fixed rate of 25.0 that adds windSpeed to
 * a phase and keeps it at or below 2π. Each render passes that phase and the model-view-projection
 * matrix to the program, and dispose cancels the task.
 */
package jjdh.opengl.meshes.common;

import com.sun.opengl.cg.CGparameter;
import com.sun.opengl.cg.CgGL;
import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Face;
import jjdh.opengl.core.CgProgram;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.TriangleBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.core.VertexArrayMesh;
import jjdh.opengl.scheduling.ScheduledTask;

public class Flag extends VertexArrayMesh {

    /**
     * The program and its two parameter handles are static, so the first Flag loads them and every
     * later Flag reuses them.
     */
    static CgProgram flagProgram = null;
    static CGparameter modelViewMatrix = null;
    static CGparameter wave = null;
    private static final float TWO_PI = (float) Math.PI * 2;
    Texture texture;
    float waveAdvance;
    private Face face;
    private ScheduledTask waveTask;

    public Flag(float width, final float height, final int count, final float windSpeed, Texture texture, SystemContext context) {
        loadProgram();
        waveAdvance = 0;
        this.texture = texture;
        // Each of the count + 1 columns gets a top and a bottom vertex. For example, count = 4
        // gives 10 vertices and 8 triangles.
        int vertexCount = (count + 1) * 2;
        VertexBuffer vertexBuffer = job.createVertexBuffer(vertexCount);
        TextureBuffer textureBuffer = job.createTextureBuffer(vertexCount);
        for (int x = 0; x <= count; x++) {
            textureBuffer.put((float) x / count, 1);
            vertexBuffer.put(x * width / count, height, 0);
            textureBuffer.put((float) x / count, 0);
            vertexBuffer.put(x * width / count, 0, 0);
        }
        TriangleBuffer triangleBuffer = job.createTriangleBuffer(count * 2, GL.GL_TRIANGLE_STRIP);
        // The first triangle takes three indices, and each later index adds one more triangle to
        // the strip, up to vertexCount - 1.
        triangleBuffer.putTriangle(0, 1, 2);
        for (int i = 3; i < vertexCount; i++)
            triangleBuffer.putTriangle(i);
        waveTask = context.getSchedulerManager().getGLScheduler().scheduleAtFixedRate(25.0, new Runnable() {
            public void run() {
                waveAdvance += windSpeed;
                if (waveAdvance > TWO_PI)
                    waveAdvance -= TWO_PI;
            }
        });
        job.addTask(triangleBuffer);
        job.compile();
        face = new Face(true, true);
    }

    private static void loadProgram() {
        if (flagProgram == null) {
            flagProgram = Resources.cgVertexProgramLoader.load("flag_effect.cg");
            flagProgram.load();
            modelViewMatrix = flagProgram.getNamedParameter("ModelViewProj");
            wave = flagProgram.getNamedParameter("wave");
        }
    }

    @Override
    protected void privateRender(GL gl) {
        //bind program
        flagProgram.enableProfile();
        flagProgram.bind();
        //apply face
        face.apply(gl);

        texture.enable();
        texture.bind();
        //set parameter
        CgGL.cgSetParameter1f(wave, waveAdvance);
        CgGL.cgGLSetStateMatrixParameter(modelViewMatrix, CgGL.CG_GL_MODELVIEW_PROJECTION_MATRIX, CgGL.CG_GL_MATRIX_IDENTITY);
        super.privateRender(gl);
        flagProgram.disableProfile();
        //disable texture
        texture.disable();
        //undo face
        face.unApply(gl);
    }

    public void dispose(GL gl) {
        waveTask.cancel(false);
        super.dispose(gl);
    }
}
