/*
 * Adds reflection-map texture generation on s, t and r to the sphere and enables cube-map
 * texturing around each draw, so a bound cube map shows mirrored on its surface.
 */
package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.TexGen;

public class MirrorSphere extends Sphere {

    public MirrorSphere(float radius, int stacks, int slices) {
        super(radius, stacks, slices);
        TexGen texGen = new TexGen();
        TexGen.Parameter param = new TexGen.Parameter(GL.GL_REFLECTION_MAP, null);
        texGen.setParameters(GL.GL_S, param);
        texGen.setParameters(GL.GL_T, param);
        texGen.setParameters(GL.GL_R, param);
        job.addBuffer(texGen);
        job.compile();
    }

    @Override
    protected void privateRender(GL gl) {
        gl.glEnable(GL.GL_TEXTURE_CUBE_MAP);
        super.privateRender(gl);
        gl.glDisable(GL.GL_TEXTURE_CUBE_MAP);
    }
}
