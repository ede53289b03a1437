package jjdh.opengl.meshes.core;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.core.interfaces.Renderable;

/**
 * A mesh provides functionality for moving and rendering.
 */
public interface Mesh extends Renderable{

	/**
	 * In AbstractMesh, rotate adds to the current rotation, while setRotation replaces it.
	 */
	public void rotate(float angle, float axisX, float axisY, float axisZ);

	/**
	 * move is relative to the current position; setPosition is absolute.
	 */
	public void move(float x, float y, float z);

	public void setPosition(float x, float y, float z);

	/**
	 * Gets the position.
	 * 
	 * @return the position
	 */
	public float[] getPosition();

	public void setRotation(float angle, float x, float y, float z);

	/**
	 * Render the mesh properly.
	 * 
	 * @param gl
	 *            the gl
	 */
	public void render(GL gl);

	/**
	 * Dispose any resources
	 * 
	 * @param gl
	 *            the gl
	 */
	public void dispose(GL gl);
	
	/**
	 * Set a new scaling.
	 * 
	 * @param x
	 * @param y
	 * @param z
	 */
	public void setScale(float x, float y, float z);
	
	/**
	 * Apply a new material.
	 * 
	 * @param material
	 *            the material to be applied
	 * 
	 * @see Material
	 */
	public void setMaterial(Material material);
	
	/**
	 * @return the current material or a new one if the belonging is still null
	 */
	public Material getMaterial();

}
