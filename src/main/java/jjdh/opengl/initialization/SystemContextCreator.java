/*
 * Builds the render surface inside a frame already placed in the context by setFrame. It chooses a
 * graphics configuration through JOGL and creates MyCanvas, which registers the drawable and so
 * the GL context. It then registers the canvas as the component, wraps it in a panel as large as
 * the frame, then packs and shows the frame. Showing the frame gives the canvas its peer, and
 * addNotify then realizes the drawable.
 */
package jjdh.opengl.initialization;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;

import javax.media.opengl.AWTGraphicsConfiguration;
import javax.media.opengl.AWTGraphicsDevice;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLDrawableFactory;
import javax.swing.JPanel;

public class SystemContextCreator {

    public static void getSystemContext(StandardSystemContext systemContext) {
        Frame frame = systemContext.getFrame();
        frame.setLayout(new BorderLayout());
        frame.add(createRenderPanel(systemContext), BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    private static JPanel createRenderPanel(StandardSystemContext systemContext) {
        MyCanvas canvas = makeCanvas(systemContext);
        systemContext.setComponent(canvas);
        canvas.setFocusable(true);
        JPanel renderPanel = new JPanel();
        renderPanel.setLayout(new BorderLayout());
        renderPanel.setOpaque(false);
        // The panel takes the frame's size from before pack, so pack sizes the frame around
        // content of that size.
        renderPanel.setPreferredSize(systemContext.getFrame().getSize());
        renderPanel.add(canvas, BorderLayout.CENTER);
        return renderPanel;
    }

    private static MyCanvas makeCanvas(StandardSystemContext systemContext) {
        GLCapabilities capabilities = new GLCapabilities();
        AWTGraphicsDevice device = new AWTGraphicsDevice(null);
        AWTGraphicsConfiguration config = (AWTGraphicsConfiguration) GLDrawableFactory.getFactory().chooseGraphicsConfiguration(capabilities, null, device);
        GraphicsConfiguration graphicsConfiguration = null;
        // A null choice leaves the configuration null, and it is passed to the canvas as null.
        if (config != null) {
            graphicsConfiguration = config.getGraphicsConfiguration();
        }
        return new MyCanvas(systemContext, graphicsConfiguration, capabilities);
    }
}
