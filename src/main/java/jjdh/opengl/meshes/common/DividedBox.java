/*
 * Builds a box whose six faces are each split into a number-by-number grid of quads. The
 * constructor lists the eight corners and writes each face's grid points into its own block of the
 * vertex buffer. It then adds one quad buffer per face that indexes that block, and compiles the
 * job.
 */
package jjdh.opengl.meshes.common;

import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GL;

import jjdh.java.math.Point3D;
import jjdh.java.math.Vector3D;
import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public class DividedBox extends VertexArrayMesh {
    protected final int number; // Количество делений
    protected final int verticesPerSide; // Количество вершин на грани
    protected VertexBuffer vertices;

    public DividedBox(float sizeX, float sizeY, float sizeZ, int number) {
        // Sizes that are zero or negative, or fewer than one division, are rejected before any
        // buffer is created.
        if (sizeX <= 0 || sizeY <= 0 || sizeZ <= 0 || number < 1)
            throw new IllegalArgumentException();
        this.number = number;
        // With number = 2 this gives 3 × 3 = 9 vertices per face and 54 in total.
        verticesPerSide = (number + 1) * (number + 1);
        int verticesCount = verticesPerSide * 6;
        vertices = job.createVertexBuffer(verticesCount); // количество вершин
        List<Point3D> corners = new ArrayList<Point3D>(8);
        corners.add(new Point3D(0, 0, 0));
        corners.add(new Point3D(sizeX, 0, 0));
        corners.add(new Point3D(sizeX, sizeY, 0));
        corners.add(new Point3D(0, sizeY, 0));
        corners.add(new Point3D(0, 0, sizeZ));
        corners.add(new Point3D(sizeX, 0, sizeZ));
        corners.add(new Point3D(sizeX, sizeY, sizeZ));
        corners.add(new Point3D(0, sizeY, sizeZ));
        // Each face is given a start corner, the corner reached going up and the corner reached
        // going right. Face 0 is x = 0, spanned from corner 0 towards corners 3 and 4.
        createSide(0, corners.get(0), corners.get(3), corners.get(4));
        createSide(1, corners.get(1), corners.get(2), corners.get(0));
        createSide(2, corners.get(5), corners.get(6), corners.get(1));
        createSide(3, corners.get(4), corners.get(7), corners.get(5));
        createSide(4, corners.get(3), corners.get(2), corners.get(7));
        createSide(5, corners.get(1), corners.get(0), corners.get(5));
        // Normals are turned on once all vertices stand, and the quads are built after that.
        job.enableAutomaticNormals(true);
        for (int index = 0; index < 6; index++)
            createQuads(index * verticesPerSide);
        job.compile();
    }

    /**
     * Divides both edges leaving start into number equal steps.
     */
    protected void createSide(int index, Point3D start, Point3D up, Point3D right) {
        int offset = index * verticesPerSide;
        Vector3D vectorRight = new Vector3D(start, right);
        Vector3D vectorUp = new Vector3D(start, up);
        vectorRight.multiply(1.0f / number);
        vectorUp.multiply(1.0f / number);
        createSide(offset, new Vector3D(start), vectorRight, vectorUp);
    }

    /**
     * The outer x steps along vectorUp and the inner y along vectorRight, so point (x, y) lands x
     * * (number + 1) + y places into its face's block. Points are appended in call order, so faces
     * must be written in index order for createQuads offsets to match.
     */
    protected void createSide(int offset, Vector3D origin, Vector3D vectorRight, Vector3D vectorUp) {
        for (int x = 0; x <= number; ++x)
            for (int y = 0; y <= number; ++y) {
                Vector3D position = new Vector3D(origin);
                position.add(vectorRight.getProduct(y));
                position.add(vectorUp.getProduct(x));
                vertices.put(position.getData());
            }
    }

    /**
     * zero is the cell's first corner. The quad goes one along the row, then up a row (+ number +
     * 1), then back. With number = 2, offset 0 and cell (1, 0), the quad uses vertices 3, 4, 7 and
     * 6.
     */
    protected void createQuads(int offset) {
        QuadBuffer quadBuffer = job.createQuadBuffer(number * number, GL.GL_QUADS);
        for (int x = 0; x < number; ++x)
            for (int y = 0; y < number; ++y) {
                int zero = offset + x * (number + 1) + y;
                quadBuffer.putQuad(zero, zero + 1, zero + (number + 1) + 1, zero + (number + 1));
            }
        job.addTask(quadBuffer);
    }
}
