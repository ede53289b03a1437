/*
 * Shows an HTML page, rendered to an image, as a texture on a square while a sound plays for a
 * limited time. init turns lighting off, enables 2D texturing, builds the texture from the page
 * and binds it once, and display then draws a quad with whatever texture is bound. An update
 * scheduler raises the sound's volume to its maximum after 10 seconds and stops the sound after
 * 15.
 */
package jjdh.opengl.exercises.playground.intro;

import dh.javax.sound.AudioProxy;
import dh.javax.sound.StandardSoundFacade;

import java.awt.image.BufferedImage;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.media.opengl.GL;
import javax.sound.sampled.FloatControl;

import jjdh.opengl.core.texture.HTMLTools;
import jjdh.opengl.core.texture.ImageContent;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.program.StandardOpenGLProgram;
import jjdh.opengl.scheduling.Scheduler;

public class HTMLContent extends StandardOpenGLProgram
{
	protected ImageContent content;
	protected Random random;

	@Override
	public void init(final SystemContext context)
	{
		super.init(context);

		this.gl.glDisable(GL.GL_LIGHTING);
		this.gl.glEnable(GL.GL_TEXTURE_2D);

		final BufferedImage image = HTMLTools.toImage("jjdh|opengl|data|html|Muppet Show.html");
		this.content = new ImageContent(image);

		// This bind is the only one shown, so display relies on the texture still being bound when
		// it draws.
		this.content.getTexture().bind();

		final AudioProxy proxy = StandardSoundFacade.getInstance().play("muppetshow|theme.ogg");

		final Scheduler scheduler = context.getSchedulerManager().createUpdateScheduler();

		scheduler.scheduleOnce(10, TimeUnit.SECONDS, new Runnable()
		{

			public void run()
			{
				// The proxy may report no volume control; then the volume is left as it is and the
				// printout shows null.
				final FloatControl volumeControl = proxy.getVolumeControl();
				if (volumeControl != null)
				{
					volumeControl.setValue(volumeControl.getMaximum());
				}

				System.out.format("Volume = %s%n", volumeControl);
			}
		});

		scheduler.scheduleOnce(15, TimeUnit.SECONDS, new Runnable()
		{

			public void run()
			{
				// This runs 5 seconds after the volume task, as it is scheduled at 15 seconds
				// against 10.
				proxy.stop();
			}
		});
	}

	@Override
	public void display()
	{
		super.display();

		// h is half the side length, so the quad spans from -10 to 10 on both x and y at z = 0.
		final float h = 10f;

		this.gl.glBegin(GL.GL_QUADS);

		// The page's top row is at t = 0.
		this.gl.glTexCoord2f(0f, 1f);
		this.gl.glVertex3f(-h, -h, 0f);
		this.gl.glTexCoord2f(1f, 1f);
		this.gl.glVertex3f(h, -h, 0f);
		this.gl.glTexCoord2f(1f, 0f);
		this.gl.glVertex3f(h, h, 0f);
		this.gl.glTexCoord2f(0f, 0f);
		this.gl.glVertex3f(-h, h, 0f);

		this.gl.glEnd();
	}
}
