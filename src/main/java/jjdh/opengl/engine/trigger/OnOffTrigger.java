/*
 * Shows a scene node on enter and hides it on exit; the constructor hides it first.
 */
package jjdh.opengl.engine.trigger;

import jjdh.opengl.scenegraph.simple.core.OnOffNode;

public class OnOffTrigger implements ITriggerable {

	private OnOffNode node;

	public OnOffTrigger(OnOffNode node) {
		this.node = node;
		this.node.setActive(false);
	}

	@Override
	public void enter() {
		node.setActive(true);
	}

	@Override
	public void exit() {
		node.setActive(false);
	}
}
