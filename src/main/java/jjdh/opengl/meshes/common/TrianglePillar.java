/*
 * Builds a triangular prism: a triangle at y = 0 copied at y = height, three sides drawn as one
 * quad strip, and optional triangle caps at either end, compiled with automatic normals.
 */
package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.TriangleBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public class TrianglePillar extends VertexArrayMesh {

	public TrianglePillar(float size, float height) {
		// The default draws no cap at y = 0 but does draw the top cap.
		this(size,height,false,true);
	}
	public TrianglePillar(float size, float height, boolean cap1, boolean cap2) {
		// For example, size 2 gives z ≈ 1.732 and x ≈ 0.866.
		float z = (float) Math.sqrt(3) / 2 * size;
		float x = z / 2;
		VertexBuffer vb = job.createVertexBuffer(6);
		// bottom
		vb.put(x, 0f, -x);
		vb.put(-x, 0f, 0f);
		vb.put(x, 0f, x);
		// top
		vb.put(x, height, -x);
		vb.put(-x, height, 0f);
		vb.put(x, height, x);
		job.enableAutomaticNormals(true);
		QuadBuffer quads = job.createQuadBuffer(3, GL.GL_QUAD_STRIP);
		// Strip order 2,5,0,3,1,4,2,5 repeats the first edge at the end, closing the third side.
		quads.putQuad(2, 5, 0, 3);
		quads.putQuad(1, 4);
		quads.putQuad(2, 5);
		job.addTask(quads);
		if (cap1|| cap2) {
			int numberOfTriangles = 1;
			if(cap1 && cap2)				
				numberOfTriangles = 2;
			TriangleBuffer triangles = job.createTriangleBuffer(numberOfTriangles, GL.GL_TRIANGLES);
			if(cap1)
				triangles.putTriangle(0, 2, 1);
			if(cap2)
				triangles.putTriangle(5, 4, 3);
			job.addTask(triangles);
		}
		job.compile();
	}
}
