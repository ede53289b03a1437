/*
 * Flips a skeleton node's active flag on each execution. The constructor switches the node off
 * first, so toggling always starts from the inactive state.
 */
package jjdh.opengl.input.actions;

import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.scenegraph.simple.common.SkeletonNode;

/**
 * The Class ToggleSkeletonAction.
 */
public class ToggleSkeletonAction implements ISingularAction {

	private SkeletonNode skeletonNode;

	public ToggleSkeletonAction(SkeletonNode skeletonNode) {
		this.skeletonNode = skeletonNode;
		this.skeletonNode.setActive(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.ISingularAction#execute()
	 */
	@Override
	public void execute() {
		skeletonNode.setActive(!skeletonNode.isActive());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jjdh.opengl.input.IAction#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Switches between the normal and the skeleton view of a Sceengraph.";
	}

}
