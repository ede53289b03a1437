/*
 * Builds an axis-aligned box with one corner at the origin out of eight corner points and six
 * quads, all made through the supplied factories. Each quad gets its own new vertices from the
 * vertex factory and is added as a child of this node.
 */
package jjdh.opengl.scenegraph.simple.common;

import dh.java.util.collection.Factory;

import jjdh.java.math.Point3D;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.Quad;
import jjdh.opengl.scenegraph.simple.core.Vertex;

public class BoxNode extends ContainerScenegraphNode {
	protected Factory<Vertex> vertexFactory;
	protected Factory<Quad> quadFactory;
	protected Point3D[] points;
	protected Quad[] sides;

	public BoxNode(float width, float height, float depth, Factory<Vertex> vertexFactory,
			Factory<Quad> quadFactory) {
		// Only zero is rejected; a negative size is accepted and puts the box on the negative side
		// of that axis.
		if ((width == 0) || (height == 0) || (depth == 0))
			throw new IllegalArgumentException();
		this.vertexFactory = vertexFactory;
		this.quadFactory = quadFactory;

		// Corners 0 to 3 run around the z=0 face; corner n+4 has the same x and y as corner n, at
		// z=depth.
		points = new Point3D[8];
		points[0] = new Point3D(0, 0, 0);
		points[1] = new Point3D(width, 0, 0);
		points[2] = new Point3D(width, height, 0);
		points[3] = new Point3D(0, height, 0);
		points[4] = new Point3D(0, 0, depth);
		points[5] = new Point3D(width, 0, depth);
		points[6] = new Point3D(width, height, depth);
		points[7] = new Point3D(0, height, depth);

		sides = new Quad[6];
		// A is the z=0 face, B the z=depth face with the order reversed, C x=0, D x=width, E
		// y=height and F y=0.
		sides[0] = addQuad(0, 1, 2, 3); // A
		sides[1] = addQuad(7, 6, 5, 4); // B
		sides[2] = addQuad(0, 3, 7, 4); // C
		sides[3] = addQuad(1, 5, 6, 2); // D
		sides[4] = addQuad(3, 2, 6, 7); // E
		sides[5] = addQuad(4, 5, 1, 0); // F
	}

	/**
	 * Relies on points and quadFactory being set, which is why the constructor fills them before
	 * any addQuad call.
	 */
	protected Quad addQuad(int v0, int v1, int v2, int v3) {
		Quad quad = quadFactory.create();
		quad.addVertices(wrap(points[v0], points[v1], points[v2], points[v3]));
		getChilds().add(quad);
		return quad;
	}

	protected Vertex[] wrap(Point3D... pts) {
		Vertex[] result = new Vertex[pts.length];

		for (int index = 0; index < pts.length; index++) {
			Vertex vertex = vertexFactory.create();
			vertex.setPoint(pts[index]);
			result[index] = vertex;
		}

		return result;
	}
}
