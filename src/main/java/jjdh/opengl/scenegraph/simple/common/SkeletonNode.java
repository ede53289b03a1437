/*
 * Draws its children as a 2-pixel wireframe when active and filled otherwise.
 */
package jjdh.opengl.scenegraph.simple.common;

import javax.media.opengl.GL;

import jjdh.opengl.scenegraph.simple.core.OnOffNode;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;

public class SkeletonNode extends OnOffNode {

	public SkeletonNode() {
	}

	public SkeletonNode(ScenegraphNode... nodes) {
		super(nodes);
	}

	public void render(GL gl) {
		if (isActive) {
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_LINE);
			gl.glLineWidth(2);
			
			renderChildren(gl);
			
			// Restores fixed defaults, not the line width and polygon mode in effect before.
			gl.glLineWidth(1);
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_FILL);
		} else {
			renderChildren(gl);
		}
	}
}
