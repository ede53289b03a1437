package jjdh.java.resource.loader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import jjdh.java.resource.Resources;

class MD2LoaderTest {

	@Test
	void readsTheFramesOfTheShippedModel() {
		MD2Mesh mesh = Resources.md2Loader.load("monster|gargoyle");
		assertEquals(List.of("stand0", "stand1"), mesh.getKeyframeNames());
		// The file's second vertex is (200, 0, 0) with scale 0.05 and translation (-5, -5, 0): axes
		// turn from (x, y, z) to (y, z, x), and everything is halved.
		assertArrayEquals(new float[] { -2.5f, 0f, 2.5f }, mesh.getKeyframe("stand0").get(1).getData());
	}
}
