/*
 * Scales only its subtree: glScalef runs inside a pushed matrix, so after glPopMatrix the parent
 * and any siblings drawn later are unaffected. The factors are fixed at construction.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

public class ScaleNode extends ContainerScenegraphNode {
	
	private float x, y, z;
	
	public ScaleNode(float x, float y, float z) {
		super();
		
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public ScaleNode(float x, float y, float z, ScenegraphNode ...nodes) {
		super(nodes);
		
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public void render(GL gl) {
		gl.glPushMatrix();
			gl.glScalef(x, y, z);
			super.render(gl);
		gl.glPopMatrix();
	}
}
