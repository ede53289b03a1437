/*
 * Container that draws its children only while it is active. It starts active, and
 * setActive(false) hides the whole subtree without removing it.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

public class OnOffNode extends ContainerScenegraphNode {
	protected boolean isActive = true;
	
	public OnOffNode() {
		super();
	}
	
	public OnOffNode(ScenegraphNode ...nodes) {
		super(nodes);
	}
	
	@Override
	public void render(GL gl) {
		if (isActive) {
			renderChildren(gl);
		}
	}
	
	public void setActive(boolean active) {
		this.isActive = active;
	}
	
	public boolean isActive() {
		return isActive;
	}
}
