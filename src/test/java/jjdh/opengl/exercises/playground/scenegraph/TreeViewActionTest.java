/*
 * Converts a small scene graph to a tree model and checks the labels in preorder. A named node
 * shows its name; an unnamed one shows its class name without the package, including an anonymous
 * class's $1 form.
 */
package jjdh.opengl.exercises.playground.scenegraph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.MovementNode;

class TreeViewActionTest {

	@Test
	void everyNodeHasALabel() {
		MovementNode named = new MovementNode();
		named.setName("Another faked Box");
		// The anonymous LeafScenegraphNode has no name, so its label is TreeViewActionTest$1.
		MovementNode root = new MovementNode(0, 0, 0, named, new LeafScenegraphNode() {
		});

		List<String> labels = Collections.list(new TreeViewAction(root).convert(root).preorderEnumeration()).stream()
				.map(Object::toString).collect(Collectors.toList());
		assertEquals(List.of("MovementNode", "Another faked Box", "TreeViewActionTest$1"), labels);
	}
}
