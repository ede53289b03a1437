/*
 * Draws a word stretched into an 80 x 40 box at (100, 50) on a transparent image. It checks that
 * some pixels were painted and none fell outside the box.
 */
package jjdh.java.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class FontToolsTest {

	@Test
	void stretchedTextFillsItsTarget() {
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		// The last four arguments give the target as x, y, width and height, so the box spans x
		// 100 to 179 and y 50 to 89.
		FontTools.draw(graphics, "jjdh", new Font(Font.MONOSPACED, Font.BOLD, 12), Color.GREEN, 100, 50, 80, 40);
		graphics.dispose();
		int inside = 0, outside = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// A TYPE_INT_ARGB image starts all zero, so any non-zero pixel was painted.
				if (image.getRGB(x, y) != 0) {
					// Anti-aliasing may reach two pixels past the target's edge.
					if (x >= 98 && x < 182 && y >= 48 && y < 92)
						inside++;
					else
						outside++;
				}
			}
		}
		assertTrue(inside > 0);
		assertEquals(0, outside);
	}
}
