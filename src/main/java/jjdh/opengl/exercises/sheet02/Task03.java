/*
 * Draws a green 20x20 floor with grey walls, a brick-textured ceiling quad, and a pyramid that
 * each subclass supplies through drawPyramid. init loads the texture and fills the pyramid
 * attributes that subclasses read, so it must run before the first display. display then redraws
 * the whole scene every frame through drawScene.
 */
package jjdh.opengl.exercises.sheet02;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.java.resource.Resources;
import jjdh.opengl.exercises.sheet02.builder.GLAttributes;
import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public abstract class Task03 extends StandardOpenGLProgramAdapter {

	protected GLAttributes attributes;

	protected Texture texture;

	/**
	 * Emits five quads in one GL_QUADS block: the floor at y=0 spanning -10..10 on x and z, then
	 * four walls one unit high along its edges.
	 */
	protected void drawGround(GL gl) {
		gl.glBegin(GL.GL_QUADS);
		// ground
		float groundColor[] = { 0.0f, 1.0f, 0.0f };
		gl.glColor3f(groundColor[0], groundColor[1], groundColor[2]);

		gl.glVertex3f(-10.0f, 0.0f, 10.0f);
		gl.glVertex3f(10.0f, 0.0f, 10.0f);
		gl.glVertex3f(10.0f, 0.0f, -10.0f);
		gl.glVertex3f(-10.0f, 0.0f, -10.0f);

		float walls[] = { 0.75f, 0.75f, 0.75f };
		gl.glColor3f(walls[0], walls[1], walls[2]);

		// back wall
		gl.glVertex3f(-10.0f, 0.0f, -10.0f);
		gl.glVertex3f(10.0f, 0.0f, -10.0f);
		gl.glVertex3f(10.0f, 1.0f, -10.0f);
		gl.glVertex3f(-10.0f, 1.0f, -10.0f);

		// front wall
		gl.glVertex3f(-10.0f, 0.0f, 10.0f);
		gl.glVertex3f(10.0f, 0.0f, 10.0f);
		gl.glVertex3f(10.0f, 1.0f, 10.0f);
		gl.glVertex3f(-10.0f, 1.0f, 10.0f);

		// right wall
		gl.glVertex3f(10.0f, 0.0f, -10.0f);
		gl.glVertex3f(10.0f, 0.0f, 10.0f);
		gl.glVertex3f(10.0f, 1.0f, 10.0f);
		gl.glVertex3f(10.0f, 1.0f, -10.0f);

		// left wall
		gl.glVertex3f(-10.0f, 0.0f, -10.0f);
		gl.glVertex3f(-10.0f, 0.0f, 10.0f);
		gl.glVertex3f(-10.0f, 1.0f, 10.0f);
		gl.glVertex3f(-10.0f, 1.0f, -10.0f);

		gl.glEnd();
	}

	protected abstract void drawPyramid(GL gl);

	/**
	 * Draws a ceiling at y=10 over the same area and maps the texture once across it using corner
	 * coordinates 0..1. GL_TEXTURE_2D is switched off afterwards so the ground drawn first on the
	 * next frame stays untextured.
	 */
	protected void drawTexture(GL gl) {
		texture.enable();

		gl.glBegin(GL.GL_QUADS);
		gl.glTexCoord2f(0.0f, 0.0f);
		gl.glVertex3f(-10.0f, 10.0f, 10.0f);

		gl.glTexCoord2f(1.0f, 0.0f);
		gl.glVertex3f(10.0f, 10.0f, 10.0f);

		gl.glTexCoord2f(1.0f, 1.0f);
		gl.glVertex3f(10.0f, 10.0f, -10.0f);

		gl.glTexCoord2f(0.0f, 1.0f);
		gl.glVertex3f(-10.0f, 10.0f, -10.0f);
		gl.glEnd();

		gl.glDisable(GL.GL_TEXTURE_2D);

	}

	protected void drawScene(GL gl, float x, float y, float z) {
		// The push/pop pair keeps the (x, y, z) translation from leaking into later drawing.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		drawGround(gl);
		drawPyramid(gl);
		drawTexture(gl);
		gl.glPopMatrix();
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		super.init(drawable);
		texture = Resources.textureLoader.load("bricks_1.jpeg");
		texture.setTexParameteri(GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
		texture.setTexParameteri(GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);

		// These settings describe 256 slices that climb to height 7 while the radius shrinks from
		// 9 at the bottom to 1 at the top, each slice being a 32-sided ring.
		attributes = new GLAttributes();
		attributes.setAttribute("height", 7.f);
		attributes.setAttribute("lowerRadius", 9.f);
		attributes.setAttribute("upperRadius", 1.0f);
		attributes.setAttribute("sides", 32);
		attributes.setAttribute("slices", 256);
		attributes.setColor(new float[] { 0.7f, 0.2f, 0.3f, 2.0f });
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);
		drawScene(drawable.getGL(), 0.0f, 0.0f, 0.0f);

	}

}
