/*
 * Completes the eight-corner box with six GL_QUADS faces and compiles the job straight away.
 */
package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.QuadBuffer;

public class Box extends AbstractBox
{
    public Box(float sizeX, float sizeY, float sizeZ)
    {
        super(sizeX, sizeY, sizeZ);
        QuadBuffer quadBuffer = job.createQuadBuffer(6, GL.GL_QUADS);
        // Each quad lists four base-class corner indices; 0, 1, 2, 3 is the z = 0 face.
        quadBuffer.putQuad(0, 1, 2, 3);
        quadBuffer.putQuad(7, 6, 5, 4);
        quadBuffer.putQuad(0, 3, 7, 4);
        quadBuffer.putQuad(1, 5, 6, 2);
        quadBuffer.putQuad(3, 2, 6, 7);
        quadBuffer.putQuad(4, 5, 1, 0);
        job.addTask(quadBuffer);
        job.compile();
    }
}
