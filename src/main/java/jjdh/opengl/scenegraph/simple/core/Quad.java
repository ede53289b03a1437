/*
 * Four-vertex surface drawn as GL_QUADS.
 */
package jjdh.opengl.scenegraph.simple.core;

import dh.java.util.collection.Factory;

import javax.media.opengl.GL;

import jjdh.java.math.Point3D;

public class Quad extends FixedSizeSurface {
	
	public Quad(float width, float height, Factory<Vertex> factory) {
		super(4);
		Vertex[] vertices = new Vertex[4];
		for (int i = 0; i < 4; ++i) {
			vertices[i] = factory.create();
			// For i = 0..3 this gives (0,0), (width,0), (width,height) and (0,height): i % 3 > 0
			// holds for 1 and 2, and i > 1 holds for 2 and 3.
			vertices[i].setPoint(new Point3D(i % 3 > 0 ? width : 0, i > 1 ? height : 0, 0));
		}
		addVertices(vertices);
	}
	
	public Quad() {
		super(4);
	}

	@Override
	public void render(GL gl) {
		gl.glBegin(GL.GL_QUADS);
		{
			renderChildren(gl);
		}
		gl.glEnd();
	}
}
