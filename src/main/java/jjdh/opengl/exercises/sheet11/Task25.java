/*
 * Renders a planar mirror in the plane z = 0 by rendering to a texture. Each frame, display binds
 * a framebuffer object and attaches a fresh 512×512 RGB texture. It draws the scene container into
 * that texture mirrored in z and clipped to one side of the plane, then returns to the window.
 * Next it draws a 4×4 glass-textured quad, blends the captured texture additively over it, and
 * finally draws the container unmirrored. init builds the container from a textured box, a sphere
 * and a tall box placed along the z axis.
 */
package jjdh.opengl.exercises.sheet11;

import com.sun.opengl.util.BufferUtil;
import com.sun.opengl.util.texture.Texture;

import java.nio.DoubleBuffer;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.core.FramebufferObject;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.common.MultiTextureBox;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.Container;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task25 extends StandardOpenGLProgram
{

	private DoubleBuffer	mirrorPlane = BufferUtil.newDoubleBuffer(4);
	private Box				cube;
	private MultiTextureBox	behindMirror;
	private Container		cont;
	private Sphere			sphere;
	private Texture			mirrorTexture;
	private FramebufferObject	fbo;
	private Texture			texture;

	{
		this.mirrorPlane.put(new double[] { 0, 0, 1, 0 });
	}

	//================================================================================================

	public Task25()
	{}

	//================================================================================================

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		this.mirrorTexture = Resources.textureLoader.load("f_glass.jpg");
		this.cube = new Box(1, 4, 1);
		this.cube.move(0, 0, -40);

		this.behindMirror = new MultiTextureBox(1, 1, 2, Resources.textureLoader.loadSeveral("skybox|nvidia|").toArray(new Texture[6]));
		this.behindMirror.move(0, 0, 12);

		this.sphere = new Sphere(1, 10, 10);
		this.sphere.move(2, -1, 25);
		this.cont = new Container(this.behindMirror, this.sphere, this.cube);
		this.fbo = new FramebufferObject(gl);
		System.out.println("framebuffer c'tor complete");
		System.out.println("create and attach complete");
	}

	//================================================================================================

	@Override
	public void display()
	{
		super.display();
		gl.glClearColor(0, 0, 0, 0);
		gl.glDisable(GL.GL_LIGHTING);
		gl.glDisable(GL.GL_TEXTURE_2D);
		this.fbo.bindChecked();
		// A new colour attachment is created every frame and is disposed at the end of display,
		// after it has been drawn.
		this.texture = this.fbo.createAndAttach2DTexture(GL.GL_COLOR_ATTACHMENT0_EXT, GL.GL_RGB, 512, 512);
		gl.glPushMatrix();
		{
			// Scaling z by -1 mirrors the scene in z = 0. Mirroring reverses triangle winding, so
			// front faces are taken as clockwise while the reflection is drawn and
			// counter-clockwise again afterwards.
			gl.glFrontFace(GL.GL_CW);
			gl.glLoadIdentity();
			// The viewport matches the 512×512 attachment while rendering into it, and is reset to
			// the drawable's size after unbinding.
			gl.glViewport(0, 0, 512, 512);
			camera.getHandler().applyRotation(gl);
			gl.glScalef(1, 1, -1);
			// The plane (0, 0, 1, 0) is taken in the coordinates set up by the rotation and z-flip
			// just applied. It keeps only points with z ≥ 0 there, which cuts away geometry on the
			// far side of the mirror.
			gl.glClipPlane(GL.GL_CLIP_PLANE0, new double[] { 0, 0, 1, 0 }, 0);
			gl.glEnable(GL.GL_CLIP_PLANE0);
			gl.glClearColor(0, 0, 0, 0);
			gl.glClear(GL.GL_COLOR_BUFFER_BIT);
			this.cont.render(gl);
			gl.glDisable(GL.GL_CLIP_PLANE0);
		}
		this.fbo.unbind();
		gl.glViewport(0, 0, context.getDrawable().getWidth(), context.getDrawable().getHeight());
		gl.glFrontFace(GL.GL_CCW);
		gl.glPopMatrix();

		// draw mirror
		this.mirrorTexture.bind();
		{
			gl.glEnable(GL.GL_TEXTURE_2D);
			gl.glColor4f(0.4f, 0.4f, 0.4f, 0.5f);
			gl.glBegin(GL.GL_QUADS);
			{
				gl.glTexCoord2f(0, 1);
				gl.glVertex3f(-2, -2, 0);
				gl.glTexCoord2f(1, 1);
				gl.glVertex3f(2, -2, 0);
				gl.glTexCoord2f(1, 0);
				gl.glVertex3f(2, 2, 0);
				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(-2, 2, 0);
			}
			gl.glEnd();
			gl.glColor4f(1.0f, 1.0f, 1.0f, 0.5f);
			// Depth testing is turned off because the overlay lies at the same depth as the glass
			// quad and would otherwise fail the depth test. GL_SRC_ALPHA with GL_ONE adds half of
			// each captured colour on top of the glass, using the 0.5 alpha set just before.
			gl.glDisable(GL.GL_DEPTH_TEST);
			gl.glEnable(GL.GL_BLEND);
			gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);
			this.texture.bind();
			gl.glBegin(GL.GL_QUADS);
			{
				// The framebuffer's bottom row is at t = 0, so t runs bottom to top here.
				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(-2, -2, 0);
				gl.glTexCoord2f(1, 0);
				gl.glVertex3f(2, -2, 0);
				gl.glTexCoord2f(1, 1);
				gl.glVertex3f(2, 2, 0);
				gl.glTexCoord2f(0, 1);
				gl.glVertex3f(-2, 2, 0);
			}
			gl.glEnd();
			gl.glEnable(GL.GL_DEPTH_TEST);
			gl.glDisable(GL.GL_BLEND);
			gl.glDisable(GL.GL_TEXTURE_2D);
			gl.glColor4f(1, 1, 1, 1);
			// The real scene is drawn last, with depth testing back on and a full white colour, so
			// it lies in front of the mirror quad.
			this.cont.render(gl);
			this.texture.dispose();
		}

	}
}
