/*
 * Leaf node that issues one glVertex3fv call from its Point3D, so it belongs inside a surface's
 * glBegin/glEnd pair.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

import jjdh.java.math.Point3D;

public class Vertex extends LeafScenegraphNode {

	protected Point3D point;
	
	public Vertex() {
		this(null);
	}
	
	public Vertex(Point3D point) {
		super();
		setPoint(point);
	}
	
	public void setPoint(Point3D point) {
		this.point = point;
	}
	
	public Point3D getPoint() {
		return point;
	}
	
	@Override
	public void render(GL gl) {
		// After the no-argument constructor, point is null until setPoint is called, and render
		// needs it set.
		gl.glVertex3fv(point.getData(), 0);
	}
}
