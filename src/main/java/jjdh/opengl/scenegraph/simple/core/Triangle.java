/*
 * Surface capped at three vertices and drawn as GL_TRIANGLES; the inherited size check rejects an
 * add that would go past three.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

public class Triangle extends FixedSizeSurface {
	
	public Triangle() {
		super(3);
	}

	@Override
	public void render(GL gl) {
		gl.glBegin(GL.GL_TRIANGLES);
		{
			renderChildren(gl);
		}
		gl.glEnd();
	}
}
