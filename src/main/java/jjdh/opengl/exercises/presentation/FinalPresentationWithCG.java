/*
 * Adds an Italian flag on a steel pole that can be switched on and off, after the inherited
 * presentation setup. initFlags groups the flag mesh and the pole under the default material node,
 * places that group in the world, and wraps it in an on/off node. It then registers a nearby
 * trigger point that toggles the group.
 */
package jjdh.opengl.exercises.presentation;

import jjdh.java.resource.Resources;
import jjdh.opengl.engine.trigger.ITriggerable;
import jjdh.opengl.engine.trigger.OnOffTrigger;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Flag;
import jjdh.opengl.meshes.common.SingleTexturedBox;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.MeshNode;
import jjdh.opengl.scenegraph.simple.core.MovementNode;
import jjdh.opengl.scenegraph.simple.core.OnOffNode;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.TextureNode;

public class FinalPresentationWithCG extends FinalPresentation {

	@Override
	public void init(SystemContext context) {
		super.init(context);

		initFlags();
	}

	/**
	 * Creates a fancy flag for italy.
	 */
	private void initFlags() {
		ContainerScenegraphNode markerAndFlagsNode = getDefaultMaterialNode();

		markerAndFlagsNode.add(new MeshNode(new Flag(5, 3.75f, 40, 0.15f, Resources.textureLoader
				.load("italy.gif"), context)));

		MeshNode stickNode = new MeshNode(new SingleTexturedBox(0.3f, 13, 0.3f));
		// Shifts the pole 8.5 units down relative to the flag within the group.
		MovementNode stickMovementNode = new MovementNode(0, -8.5f, 0, stickNode);

		TextureNode stickTextureNode = new TextureNode(Resources.textureLoader.load("stainless_steel.jpg"));
		stickTextureNode.add(stickMovementNode);
		markerAndFlagsNode.add(stickTextureNode);

		MovementNode magicFlagMovementNode = new MovementNode(160, 9, -219, markerAndFlagsNode);
		OnOffNode flagOnOffNode = new OnOffNode(magicFlagMovementNode);

		// The trigger sits at (156, 15, -204), a few units from the group's position at (160, 9,
		// -219). It targets the OnOffNode, so the flag and the pole switch together.
		createNewTriggerPoint(triggerFootballNode, new OnOffTrigger(flagOnOffNode), 156, 15, -204);
		root.add(flagOnOffNode);
	}

	@Override
	protected void createNewTriggerPoint(ScenegraphNode node, ITriggerable triggerable, float... locationPointArray) {
		createNewTriggerPoint(node, triggerable, true, locationPointArray);
	}

}
