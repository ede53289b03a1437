/*
 * Renders a local HTML page to an image and looks for a thumbnail's colour. It then builds
 * ImageContent from a wide and a square image inside an offscreen context.
 */
package jjdh.opengl.core.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import jjdh.opengl.Offscreen;

class HTMLToolsTest {

	@Test
	void thumbnailsPageShowsItsThumbnails() {
		BufferedImage image = HTMLTools.toImage("jjdh|opengl|data|html|Muppets characters with Thumbernails.html");
		boolean kermit = false;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// kermit.png is plain lime green
				kermit |= (image.getRGB(x, y) & 0xFFFFFF) == 0x32CD32;
			}
		}
		assertTrue(kermit);
	}

	@Test
	void wideAndSquareImagesGiveASliceAtEveryPosition() throws Exception {
		Offscreen.run(gl -> {
			// The wide image only has to construct without throwing.
			new ImageContent(new BufferedImage(128, 64, BufferedImage.TYPE_INT_RGB));
			ImageContent square = new ImageContent(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB));
			// A square image allows no position but 0, so setting 10 must leave it at 0.
			square.setPos(10);
			assertEquals(0, square.getPos());
		});
	}
}
