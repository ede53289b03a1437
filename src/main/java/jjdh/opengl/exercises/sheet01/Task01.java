/*
 * Draws a small church scene in immediate-mode OpenGL: a green ground square edged with low grey
 * walls, a lower box and a taller tower, each capped by a red pyramid roof. drawChurch sets the
 * colors and the placement, while drawBox and drawRoof emit geometry in whatever color is current.
 * Each draw method wraps its translation in a matrix push and pop, so offsets do not add up
 * between calls.
 */
package jjdh.opengl.exercises.sheet01;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

import jjdh.opengl.program.StandardOpenGLProgramAdapter;

public class Task01 extends StandardOpenGLProgramAdapter {

	/**
	 * Draws a pyramid whose base lies in the local y=0 plane, spanning boxWidth in x and boxDepth
	 * in z around the translated origin. Its apex sits roofHeight above the center of the base.
	 */
	protected void drawRoof(GL gl, float boxWidth, float boxDepth, float roofHeight, float x, float y, float z) {
		final float halfBoxWidth = boxWidth / 2;
		final float halfBoxDepth = boxDepth / 2;
		final float halfRoofHeight = roofHeight;

		gl.glPushMatrix();
		{
			gl.glTranslatef(x, y, z);
			// the apex is the fan's first vertex, so every group of three forms one face
			gl.glBegin(GL.GL_TRIANGLE_FAN);
			{
				//left

				gl.glVertex3f(0, halfRoofHeight, 0);

				gl.glVertex3f(-halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, 0, halfBoxDepth);

				//right
				gl.glVertex3f(0, halfRoofHeight, 0);

				gl.glVertex3f(halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, halfBoxDepth);

				//front

				gl.glVertex3f(0, halfRoofHeight, 0);

				gl.glVertex3f(-halfBoxWidth, 0, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, halfBoxDepth);

				//back

				gl.glVertex3f(0, halfRoofHeight, 0);

				gl.glVertex3f(-halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, -halfBoxDepth);

			}
			gl.glEnd();

			//floor of roof
			gl.glBegin(GL.GL_QUADS);
			{
				gl.glVertex3f(-halfBoxWidth, 0, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, 0, -halfBoxDepth);
			}
			gl.glEnd();
		}
		gl.glPopMatrix();
	}

	/**
	 * Draws a box with five quads and no bottom face. x spans -boxWidth/2 to boxWidth/2, z spans
	 * -boxDepth/2 to boxDepth/2, and y runs from 0 up to boxHeight, because halfBoxHeight equals
	 * boxHeight. For example, drawBox(gl, 4, 8, 3, 0, 0, 3) covers x from -2 to 2, y from 0 to 3
	 * and z from -1 to 7.
	 */
	protected void drawBox(GL gl, float boxWidth, float boxDepth, float boxHeight, float x, float y, float z) {
		final float halfBoxWidth = boxWidth / 2;
		final float halfBoxDepth = boxDepth / 2;
		final float halfBoxHeight = boxHeight;

		gl.glPushMatrix();
		{
			gl.glTranslatef(x, y, z);

			gl.glBegin(GL.GL_QUADS);
			{
				//Front
				gl.glVertex3f(-halfBoxWidth, 0, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, halfBoxDepth);

				//Back
				gl.glVertex3f(-halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, -halfBoxDepth);

				//left
				gl.glVertex3f(-halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, 0, halfBoxDepth);

				//right
				gl.glVertex3f(halfBoxWidth, 0, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, -halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, 0, halfBoxDepth);

				//Top
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, halfBoxDepth);
				gl.glVertex3f(halfBoxWidth, halfBoxHeight, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, -halfBoxDepth);
				gl.glVertex3f(-halfBoxWidth, halfBoxHeight, halfBoxDepth);
			}
			gl.glEnd();
		}
		gl.glPopMatrix();

	}

	protected void drawChurch(GL gl, float x, float y, float z) {
		gl.glPushMatrix();
		{
			gl.glTranslatef(x, y, z);
			gl.glBegin(GL.GL_QUADS);
			{
				// These values are used as half-extents, so the ground covers 20 by 20 units.
				float width = 10;
				float depth = 10;

				//THE ground
				gl.glColor3f(0f, 1f, 0f);

				gl.glVertex3f(-width, 0, depth);
				gl.glVertex3f(width, 0, depth);
				gl.glVertex3f(width, 0, -depth);
				gl.glVertex3f(-width, 0, -depth);

				//THE back wall
				gl.glColor3f(0.75f, 0.75f, 0.75f);

				// The grey set just above stays current for all four walls and for both boxes,
				// because drawBox sets no color of its own.
				gl.glVertex3f(-width, 0, -depth);
				gl.glVertex3f(width, 0, -depth);
				gl.glVertex3f(width, 1, -depth);
				gl.glVertex3f(-width, 1, -depth);

				//THE front wall
				gl.glVertex3f(-width, 0, depth);
				gl.glVertex3f(width, 0, depth);
				gl.glVertex3f(width, 1, depth);
				gl.glVertex3f(-width, 1, depth);

				//THE right wall
				gl.glVertex3f(width, 0, -depth);
				gl.glVertex3f(width, 0, depth);
				gl.glVertex3f(width, 1, depth);
				gl.glVertex3f(width, 1, -depth);

				//THE left wall
				gl.glVertex3f(-width, 0, -depth);
				gl.glVertex3f(-width, 0, depth);
				gl.glVertex3f(-width, 1, depth);
				gl.glVertex3f(-width, 1, -depth);
			}
			gl.glEnd();

			//the first box
			drawBox(gl, 4, 8, 3, 0, 0, 3);
			//the tower
			drawBox(gl, 4, 4, 6, 0, 0, -3);

			//the first roof
			gl.glColor3f(0.7f, 0.1f, 0.1f);
			// Each roof starts at the top of its box: y 3 for the 3-high first box and y 6 for the
			// 6-high tower. Each roof is 5 wide against a box 4 wide, so it overhangs by 0.5 per
			// side.
			drawRoof(gl, 5, 8, 2.5f, 0, 3, 3);
			//the second roof
			drawRoof(gl, 5, 5, 4.5f, 0, 6, -3);
		}
		gl.glPopMatrix();
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		super.reshape(drawable, x, y, width, height);
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		super.display(drawable);

		// Draws the church at the origin after the superclass's display work, once per frame.
		drawChurch(drawable.getGL(), 0, 0, 0);
	}
}
