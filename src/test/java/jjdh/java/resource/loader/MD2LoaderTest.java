/*
 * Reads the shipped gargoyle MD2 model, once as shipped and once rewritten with two skin names,
 * and checks one vertex of its first frame. A last case checks that MD2InputStream skips the full
 * count even when the stream below it skips nothing.
 */
package jjdh.java.resource.loader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

	@Test
	void readsPastTwoSkinNames() throws Throwable {
		byte[] file = Resources.class.getResourceAsStream("/jjdh/opengl/data/md2/monster/gargoyle.md2").readAllBytes();
		// The skins "a" and "b", with their terminators and padding, go in after the 68-byte header,
		// and every offset behind them moves by 8.
		ByteBuffer twoSkins = ByteBuffer.allocate(file.length + 8).order(ByteOrder.LITTLE_ENDIAN);
		// Keeps the 68-byte header, inserts the 8 bytes of skin names and then copies the rest.
		twoSkins.put(file, 0, 68).put("a\0b\0\0\0\0\0".getBytes()).put(file, 68, file.length - 68);
		// The header int at byte 20 is the skin count, set to 2.
		twoSkins.putInt(20, 2);
		// Visits the five ints at 48, 52, 56, 60 and 64. The int at 44 stays as it is, since the
		// skins start right at 68.
		for (int offset = 48; offset <= 64; offset += 4) {
			twoSkins.putInt(offset, twoSkins.getInt(offset) + 8);
		}
		MD2Mesh mesh = new MD2Mesh(new ByteArrayInputStream(twoSkins.array()), null);
		assertArrayEquals(new float[] { -2.5f, 0f, 2.5f }, mesh.getKeyframe("stand0").get(1).getData());
	}

	@Test
	void skipsAllItIsAskedFor() throws Exception {
		// A stream may skip fewer bytes than asked for; this one skips none.
		InputStream lazy = new FilterInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4, 5 })) {
			@Override
			public long skip(long n) {
				return 0;
			}
		};
		MD2InputStream in = new MD2InputStream(lazy);
		// The stream below skips nothing, so the 3 bytes must be consumed some other way, and the
		// next byte read is 4.
		in.skip(3);
		assertEquals(4, in.read());
	}
}
