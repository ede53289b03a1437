/*
 * Container of Vertex children drawn as one GL_POLYGON. Any other child added through add is also
 * rendered between glBegin and glEnd.
 */
package jjdh.opengl.scenegraph.simple.core;

import java.util.Collection;
import java.util.Collections;

import javax.media.opengl.GL;

public class Surface extends ContainerScenegraphNode {
	
	public void addVertices(Vertex ...vertices) {
		Collections.addAll(childs, vertices);
	}
	
	public void addVertices(Collection<Vertex> vertices) {
		childs.addAll(vertices);
	}

	@Override
	public void render(GL gl) {
		gl.glBegin(GL.GL_POLYGON);
		{
			renderChildren(gl);
		}
		gl.glEnd();
	}
}
