/*
 * Sets the current OpenGL color from a stored RGBA array and then draws the children, so they are
 * drawn in that color. The array holds zeros until setColor runs. The three-component overloads
 * fill alpha with 1.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

public class ColorNode extends ContainerScenegraphNode {

	private float[] colors = new float[4];
	
	public ColorNode() {
		super();
	}
	
	public ColorNode(ScenegraphNode ...nodes) {
		this();
		addAll(nodes);		
	}
	
	public ColorNode(float red, float green, float blue) {
		this();
		setColor(red, green, blue);
	}
	
	public ColorNode(float red, float green, float blue, float alpha) {
		this();
		setColor(red, green, blue, alpha);
	}
	
	public ColorNode(float red, float green, float blue, ScenegraphNode... nodes) {
		this(nodes);
		setColor(red, green, blue);
	}
	
	public ColorNode(float red, float green, float blue, float alpha, ScenegraphNode... nodes) {
		this(nodes);
		setColor(red, green, blue, alpha);
	}
	
	public void setColor(float red, float green, float blue) {
		setColor(red, green, blue, 1);
	}
	
	public void setColor(float red, float green, float blue, float alpha) {
		colors[0] = red;
		colors[1] = green;
		colors[2] = blue;
		colors[3] = alpha;
	}
	
	@Override
	public void render(GL gl) {
		// Nothing restores the previous color afterwards, so this color stays current for anything
		// drawn later that does not set its own.
		gl.glColor4fv(colors, 0);
		renderChildren(gl);
	}
}
