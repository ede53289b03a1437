/*
 * Applies a translation, an axis-angle rotation and an optional scale inside a pushed matrix, then
 * draws the children, so the transform affects only this subtree. move, rotate and the setters
 * change the position and rotation arrays in place. The getters return those same arrays.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

public class MovementNode extends ContainerScenegraphNode {

	protected float[] position;
	protected float[] rotation;
	
	protected float[] scale;
	
	public MovementNode() {
		position = new float[3];
		rotation = new float[4];
		
		scale = null;
	}
	
	public MovementNode(float x, float y, float z, ScenegraphNode ...nodes) {
		super(nodes);
		
		position = new float[] {x, y, z};
		rotation = new float[4];
		
		scale = null;
	}
	
	@Override
	public void render(GL gl) {
		// Translate, then rotate, then scale: children are scaled and rotated about their own
		// origin and then moved to position.
		gl.glPushMatrix();
			applyPosition(gl);
			applyRotation(gl);
			applyScaling(gl);
			renderChildren(gl);
		gl.glPopMatrix();
	}
	
	/**
	 * Adds to the stored angle and axis. A negative angle also flips the added axis; for example
	 * [0,0,0,0] followed by rotate(-30,0,1,0) gives [-30,0,-1,0].
	 */
	public final void rotate(float angle, float x, float y, float z) {
		if (angle < 0) {
			x *= -1;
			y *= -1;
			z *= -1;
		}
		rotation[0] += angle;
		rotation[1] += x;
		rotation[2] += y;
		rotation[3] += z;
	}
	
	public final void move(float x, float y, float z) {
		position[0] += x;
		position[1] += y;
		position[2] += z;
	}
	
	public final void setPosition(float x, float y, float z) {
		position[0] = x;
		position[1] = y;
		position[2] = z;
	}
	
	public final void setRotation(float angle, float x, float y, float z) {
		rotation[0] = angle;
		rotation[1] = x;
		rotation[2] = y;
		rotation[3] = z;
	}	
	
	public void setScale(float x, float y, float z) {
		scale = new float[] {x, y, z};
	}
	
	protected final void applyRotation(GL gl) {
		gl.glRotatef(rotation[0], rotation[1], rotation[2], rotation[3]);
	}
	
	protected final void applyPosition(GL gl) {
		gl.glTranslatef(position[0], position[1], position[2]);
	}
	
	/**
	 * scale stays null until setScale is called, so by default no glScalef is issued.
	 */
	protected final void applyScaling(GL gl) {
		if (scale != null) {
			gl.glScalef(scale[0], scale[1], scale[2]);
		}
	}
	
	public float[] getPosition() {
		return position;
	}
	
	public float[] getRotation() {
		return rotation;
	}
}
