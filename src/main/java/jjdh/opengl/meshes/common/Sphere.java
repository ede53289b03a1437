package jjdh.opengl.meshes.common;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.TriangleBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

/**
 * A sphere resting on the origin: y runs from 0 to twice the radius, with rings of vertices
 * between two single pole vertices.
 */
public class Sphere extends VertexArrayMesh {
	protected final int modulo;

	public Sphere(final float radius, final int rings, final int wedges) {
		if (radius <= 0 || rings < 1 || wedges < 3)
			throw new IllegalArgumentException();
		// Each ring repeats its first position at index wedges with texture u = 1 instead of
		// 0, so the seam has its own vertices. For example, rings 3 and wedges 8 give modulo
		// 9, 29 vertices, top 27 and bottom 28.
		modulo = wedges + 1;
		float diameter = 2 * radius;
		int numVertices = rings * modulo + 2;
		// One step more than rings keeps every ring's polar angle strictly between 0 and pi, so no
		// ring collapses onto a pole, and leaves the same gap at both poles.
		int numberOfRings = rings + 1;
		VertexBuffer vb = job.createVertexBuffer(numVertices);
		TextureBuffer tb = job.createTextureBuffer(numVertices);
		for (int ring = 0; ring < rings; ring++) {
			double y = radius * Math.cos(Math.PI * (ring + 1) / numberOfRings) + radius;
			double circleRadius = radius * Math.sin(Math.PI * (ring + 1) / numberOfRings);
			for (int v = 0; v <= wedges; v++) {
				double alpha = 2 * Math.PI * v / wedges;
				double x = circleRadius * Math.cos(alpha);
				double z = circleRadius * Math.sin(alpha) * -1;
				vb.put((float) x, (float) y, (float) z);
				tb.put((float) v / wedges, (float) (rings - ring) / numberOfRings);
			}
		}
		vb.put(0f, diameter, 0f);// top
		tb.put(0.5f, 1f);
		final int top = numVertices - 2;
		vb.put(0f, 0f, 0f);// bottom
		tb.put(0.5f, 0f);
		final int bottom = numVertices - 1;

		job.enableAutomaticNormals(true);

		// Top cap: the first triangle names three indices and each further call names one, giving
		// one triangle per wedge.
		TriangleBuffer tib = job.createTriangleBuffer(wedges, GL.GL_TRIANGLE_FAN);
		tib.putTriangle(top, getVertice(0, 0), getVertice(0, 1));
		for (int i = 2; i <= wedges; i++) {
			tib.putTriangle(getVertice(0, i));
		}
		job.addTask(tib);

		if (rings > 1) {
			for (int i = 0; i < rings - 1; i++) {
				// Band between ring i and ring i + 1: one quad from four indices, then one per
				// further wedge, one quad per wedge in all.
				QuadBuffer quads = job.createQuadBuffer(wedges, GL.GL_QUAD_STRIP);
				quads.putQuad(getVertice(i, 0), getVertice(i + 1, 0), getVertice(i, 1), getVertice(i + 1, 1));
				for (int r = 2; r <= wedges; r++) {
					quads.putQuad(getVertice(i, r), getVertice(i + 1, r));
				}
				job.addTask(quads);
			}
		}
		tib = job.createTriangleBuffer(wedges, GL.GL_TRIANGLE_FAN);
		// The bottom cap walks the wedges in reverse of the top cap, mirroring its winding.
		tib.putTriangle(bottom, getVertice(rings - 1, wedges), getVertice(rings - 1, wedges - 1));
		for (int i = wedges - 2; i >= 0; i--) {
			tib.putTriangle(getVertice(rings - 1, i));
		}
		job.addTask(tib);
		job.compile();
	}

	/**
	 * Index of a ring vertex; wedges of modulo or more wrap into the same ring. For example,
	 * modulo 9, ring 2, wedge 3 gives 21.
	 */
	protected int getVertice(final int ring, final int wedge) {
		return ring * modulo + (wedge % modulo);
	}
}
