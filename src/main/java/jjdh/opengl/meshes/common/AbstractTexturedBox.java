/*
 * Builds a box from 24 vertices, four per face, so each face has its own texture coordinates
 * across the full 0 to 1 range. A corner shared by three faces appears three times with different
 * coordinates. The groups of four come in the order z = 0, z = sizeZ, x = 0, x = sizeX, y = sizeY,
 * y = 0, so face f starts at index 4 * f. Subclasses add the faces, and automatic normals are not
 * enabled here.
 */
package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public abstract class AbstractTexturedBox extends VertexArrayMesh {
    public AbstractTexturedBox(float sizeX, float sizeY, float sizeZ) {
        VertexBuffer vertices = job.createVertexBuffer(24);
        TextureBuffer textureBuffer = job.createTextureBuffer(24);
        // On this face t is 1 at y = 0 and 0 at y = sizeY. On the z = sizeZ face that follows, s
        // also runs from 1 at x = 0 down to 0 at x = sizeX.
        vertices.put(0, 0, 0);
        textureBuffer.put(0, 1);
        vertices.put(sizeX, 0, 0);
        textureBuffer.put(1, 1);
        vertices.put(sizeX, sizeY, 0);
        textureBuffer.put(1, 0);
        vertices.put(0, sizeY, 0);
        textureBuffer.put(0, 0);
        vertices.put(0, 0, sizeZ);
        textureBuffer.put(1, 1);
        vertices.put(sizeX, 0, sizeZ);
        textureBuffer.put(0, 1);
        vertices.put(sizeX, sizeY, sizeZ);
        textureBuffer.put(0, 0);
        vertices.put(0, sizeY, sizeZ);
        textureBuffer.put(1, 0);
        // X-axis
        vertices.put(0, 0, sizeZ);
        textureBuffer.put(0, 1);
        vertices.put(0, 0, 0);
        textureBuffer.put(1, 1);
        vertices.put(0, sizeY, 0);
        textureBuffer.put(1, 0);
        vertices.put(0, sizeY, sizeZ);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, 0, sizeZ);
        textureBuffer.put(1, 1);
        vertices.put(sizeX, 0, 0);
        textureBuffer.put(0, 1);
        vertices.put(sizeX, sizeY, 0);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, sizeY, sizeZ);
        textureBuffer.put(1, 0);
        // Y-Axis
        vertices.put(0, sizeY, 0);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, sizeY, 0);
        textureBuffer.put(0, 1);
        vertices.put(sizeX, sizeY, sizeZ);
        textureBuffer.put(1, 1);
        vertices.put(0, sizeY, sizeZ);
        textureBuffer.put(1, 0);
        vertices.put(0, 0, 0);
        textureBuffer.put(0, 1);
        vertices.put(sizeX, 0, 0);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, 0, sizeZ);
        textureBuffer.put(1, 0);
        vertices.put(0, 0, sizeZ);
        textureBuffer.put(1, 1);
    }

    @Override
    public void dispose(GL gl) {
        super.dispose(gl);
    }
}
