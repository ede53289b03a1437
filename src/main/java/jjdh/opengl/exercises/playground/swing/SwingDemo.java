/*
 * Mirrors a Swing panel onto an OpenGL quad. Each time the panel paints, it also paints itself
 * into a 256x256 image, then posts a task to the GL scheduler that makes the context current,
 * uploads the image into the texture and releases the context. The button alternates its
 * background and repaints the panel, which starts a new upload. display renders a mesh that binds
 * the texture and draws a textured square.
 */
package jjdh.opengl.exercises.playground.swing;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureData;
import com.sun.opengl.util.texture.TextureIO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.media.opengl.GL;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.core.DirectMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgram;
import jjdh.opengl.scheduling.GLScheduler;

public class SwingDemo extends StandardOpenGLProgram
{

	protected Texture texture;
	/**
	 * Shared between Swing painting and the GL task; both access it while synchronized on the
	 * image itself.
	 */
	protected BufferedImage image;
	protected Mesh mesh;

	@Override
	public void init(final SystemContext context)
	{
		super.init(context);

		this.gl.glDisable(GL.GL_LIGHTING);
		this.gl.glEnable(GL.GL_TEXTURE_2D);

		// The image size matches the 256x256 frame set further down.
		this.image = new BufferedImage(256, 256, BufferedImage.TYPE_4BYTE_ABGR);

		// The first upload comes from the still-blank image, before the panel exists, so it needs
		// no lock.
		this.texture = TextureIO.newTexture(getData());
		this.texture.bind();

		this.mesh = new DirectMesh()
		{
			@Override
			protected void privateRender(final GL gl)
			{
				// This binds on every render, so the panel's texture is the one drawn.
				SwingDemo.this.texture.bind();

				gl.glColor3f(1f, 1f, 1f);
				gl.glBegin(GL.GL_QUADS);

				gl.glTexCoord2f(0f, 1f);
				gl.glVertex3f(-2f, -2f, -1f);

				gl.glTexCoord2f(1f, 1f);
				gl.glVertex3f(2f, -2f, -1f);

				gl.glTexCoord2f(1f, 0f);
				gl.glVertex3f(2f, 2f, -1f);

				gl.glTexCoord2f(0f, 0f);
				gl.glVertex3f(-2f, 2f, -1f);

				gl.glEnd();
			}
		};

		final GLScheduler glScheduler = context.getSchedulerManager().getGLScheduler();

		final JFrame frame = new JFrame();

		final JPanel panel = new JPanel()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(final Graphics graphics)
			{
				super.paint(graphics);

				// Painting and upload lock the image, so neither sees the other half done.
				synchronized (SwingDemo.this.image)
				{
					final Graphics offscreenGraphics = SwingDemo.this.image.createGraphics();
					// Painting the panel again with the image's graphics copies its look into the
					// image.
					super.paint(offscreenGraphics);
					offscreenGraphics.dispose();
				}

				// The upload runs as a GL scheduler task rather than on the painting thread, and
				// makeCurrent and release wrap it because the texture update needs a current
				// context.
				glScheduler.execute(new Runnable()
				{
					@Override
					public void run()
					{

						System.out.format("Try to update the Texture !%n%n");
						context.makeCurrent();
						// The texture's image is replaced by the panel's on each repaint.
						synchronized (SwingDemo.this.image)
						{
							SwingDemo.this.texture.updateImage(getData());
						}
						context.release();
					}
				});
			}
		};

		final JButton button = new JButton("<html><h3>Klick</h3> me !<html>");
		button.addActionListener(new ActionListener()
		{
			// The color is chosen before the flag flips, so the first click sets white, the second
			// blue, and so on alternately.
			boolean blue = false;

			@Override
			public void actionPerformed(final ActionEvent event)
			{
				button.setBackground(this.blue ? Color.BLUE : Color.WHITE);
				this.blue = !this.blue;
				panel.repaint();
			}
		});
		panel.add(button);
		frame.add(panel);

		frame.setSize(256, 256);
		frame.setVisible(true);
	}

	protected TextureData getData()
	{
		// Each call makes new texture data from the image with mipmaps requested, so callers other
		// than init hold the image lock.
		return TextureIO.newTextureData(this.image, true);
	}

	@Override
	public void display()
	{
		this.mesh.render(this.gl);
	}
}
