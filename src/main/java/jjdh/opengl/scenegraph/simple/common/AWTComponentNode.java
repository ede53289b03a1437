/*
 * Paints an AWT component into an offscreen square image and uploads that image as a texture
 * through the GL scheduler. The constructor creates the image and texture at the given size, 256
 * pixels by default. setComponent stores the component and calls updateTexture, so the texture
 * follows each new component. The image is the state shared between the painting thread and the
 * scheduler thread.
 */
package jjdh.opengl.scenegraph.simple.common;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureIO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scheduling.GLScheduler;

public class AWTComponentNode extends ContainerScenegraphNode {
	private static final long serialVersionUID = 5550575502211625491L;

	protected SystemContext context;
	protected GLScheduler glScheduler;
	protected Component component;
	protected BufferedImage image;
	protected Texture texture;

	public AWTComponentNode(SystemContext context) {
		this(context, 256);
	}

	public AWTComponentNode(SystemContext context, int size) {
		this.context = context;
		glScheduler = context.getSchedulerManager().getGLScheduler();
		// A size by size image with an alpha channel; the component is painted at its origin, and
		// anything beyond this square is clipped.
		image = new BufferedImage(size, size, BufferedImage.TYPE_4BYTE_ABGR);
		texture = TextureIO.newTexture(image, true);
	}

	public AWTComponentNode(SystemContext context, Component component) {
		this(context);
		// The delegated constructor has already made the image and texture, so setComponent can
		// paint straight away.
		setComponent(component);
	}

	public void setComponent(Component component) {
		this.component = component;
		updateTexture();
	}

	public Texture getTexture() {
		return texture;
	}

	/**
	 * Paints the component into the image on the caller's thread, then queues the texture upload
	 * for the GL scheduler. Painting and upload lock the image, so neither sees the other half
	 * done.
	 */
	public void updateTexture() {
		synchronized (image) {
			Graphics graphics = image.createGraphics();
			graphics.setColor(Color.RED);
			graphics.clearRect(0, 0, image.getWidth(), image.getHeight());
			// The component must be set before this runs; with the one- and two-argument
			// constructors it stays null until setComponent is called.
			component.paint(graphics);
			graphics.dispose();
		}

		glScheduler.execute(new Runnable() {
			public void run() {
				try {
					// The upload runs on the scheduler thread, so the context is made current
					// there first and released once the upload is done.
					context.makeCurrent();
					System.out.format("Try to update a Swing-based Texture !%n%n");
					synchronized (image) {
						// Passing true asks for mipmaps, as when the texture was first created.
						texture.updateImage(TextureIO.newTextureData(image, true));
					}
					context.release();
				} catch (Throwable t) {
					// Any Throwable from the upload is printed rather than rethrown.
					t.printStackTrace();
				}
			}
		});
	}
}
