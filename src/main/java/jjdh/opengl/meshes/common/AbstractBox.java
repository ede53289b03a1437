/*
 * Writes the eight corners of an axis-aligned box from the origin to (sizeX, sizeY, sizeZ) into
 * the mesh job, each with one texture coordinate, and turns on automatic normals; subclasses then
 * add faces that index these corners.
 */
package jjdh.opengl.meshes.common;

import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public abstract class AbstractBox extends VertexArrayMesh {

    public AbstractBox(float sizeX, float sizeY, float sizeZ) {
        VertexBuffer vertices = job.createVertexBuffer(8);
        TextureBuffer textureBuffer = job.createTextureBuffer(8);
        // Corners 0 to 3 lie at z = 0, and corner i + 4 repeats corner i at z = sizeZ with the
        // same texture coordinate.
        vertices.put(0, 0, 0);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, 0, 0);
        textureBuffer.put(1, 0);
        vertices.put(sizeX, sizeY, 0);
        textureBuffer.put(1, 1);
        vertices.put(0, sizeY, 0);
        textureBuffer.put(0, 1);
        vertices.put(0, 0, sizeZ);
        textureBuffer.put(0, 0);
        vertices.put(sizeX, 0, sizeZ);
        textureBuffer.put(1, 0);
        vertices.put(sizeX, sizeY, sizeZ);
        textureBuffer.put(1, 1);
        vertices.put(0, sizeY, sizeZ);
        textureBuffer.put(0, 1);

        job.enableAutomaticNormals(true);
    }
}
