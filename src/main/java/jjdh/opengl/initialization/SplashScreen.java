/*
 * Shows an undecorated window, centered on the screen, that holds an image. Each time it is shown,
 * rebuffering takes a screenshot of the area the window covers and draws the image onto it, so
 * transparent parts of the image show the desktop behind; paint only draws that buffer.
 */
package jjdh.opengl.initialization;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

import jjdh.java.resource.Resources;
import jjdh.java.util.FontTools;

public class SplashScreen {

    protected JWindow window;

    protected BufferedImage image, toDraw;

    public SplashScreen(BufferedImage splashImage) {
        image = splashImage;
        window = new JWindow() {
            private static final long serialVersionUID = 5145744834606443970L;

            @Override
            public void paint(Graphics graphics) {
                graphics.drawImage(toDraw, 0, 0, null);
            }
        };
        window.setSize(splashImage.getWidth(), splashImage.getHeight());
        // Null centers the window on the screen, and its bounds then give the area that
        // getBackground captures.
        window.setLocationRelativeTo(null);
    }

    public void setVisible(boolean value) {
        if (value) {
            // The capture is taken before the window appears, so it shows what lies behind the
            // window rather than the window itself.
            rebuffering();
        }
        window.setVisible(value);
    }

    public void dispose() {
        window.dispose();
    }

    protected void rebuffering() {
        try {
            toDraw = getBackground();
            Graphics g = toDraw.getGraphics();
            g.drawImage(image, 0, 0, null);
        } catch (Exception catched) {
            catched.printStackTrace();
            // getBackground returns null when the capture fails, which makes getGraphics throw a
            // NullPointerException; that is caught here, and the plain image is drawn instead.
            toDraw = image;
        }
    }

    protected BufferedImage getBackground() {
        Rectangle bounds = window.getBounds();
        try {
            // Robot creation can fail, for example in a headless environment; the error is printed
            // and null is returned.
            return new Robot().createScreenCapture(bounds);
        } catch (Exception catched) {
            System.err.println(catched);
        }
        return null;
    }
    
    /**
     * Draws "jjdh" over the loaded image twice, first green, then yellow with extra arguments 7
     * and 3. A loading failure is printed, and construction continues with whatever image is held;
     * without an image there is nothing to show, and the failure is passed on.
     */
    public static SplashScreen getNiceSplashScreen() {
        BufferedImage splashImage = null;
        try {
            splashImage = Resources.imageLoader.load("atari.png");
            Font font = Resources.fontLoader.load("annifont.ttf");
            Graphics2D graphics2D = splashImage.createGraphics();
            FontTools.draw(graphics2D, "jjdh", font, Color.GREEN, 90.0F);
            FontTools.draw(graphics2D, "jjdh", font, Color.YELLOW, 7, 3, 90.0F);
        } catch (Throwable catched) {
            if (splashImage == null) {
                throw new IllegalStateException("The splash image can't be loaded", catched);
            }
            catched.printStackTrace();
        }
        return new SplashScreen(splashImage);
    }
}
