package jjdh.opengl.meshes.core;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Material;

/**
 * The Class AbstractMesh.
 */
public abstract class AbstractMesh implements Mesh {

	/** The position. */
	protected float[] position;

	/** The rotation. */
	protected float[] rotation;

	/** The scale. */
	protected float[] scale;

	/** The material. */
	protected Material material;

	/**
	 * Instantiates a new abstract mesh.
	 */
	protected AbstractMesh() {
		// 3 values for x,y,z
		position = new float[3];
		// 4 values for angle, axis x,y,z
		rotation = new float[4];

		// With no scale, glScalef is skipped; with no material, applying and unapplying it are
		// skipped.
		scale = null;
		material = null;
	}

	/**
	 * Render the mesh properly.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	@Override
	public final void render(GL gl) {
		// Translate, then rotate, then scale, all inside one push and pop. Rotation and scaling
		// act about the mesh's own origin, and anything privateRender draws inherits this
		// transform.
		gl.glPushMatrix();
		applyPosition(gl);
		applyRotation(gl);
		applyScaling(gl);
		applyMaterial(gl);
		privateRender(gl);
		// The material is unapplied before the pop so its state does not carry over to meshes
		// rendered next.
		unApplyMaterial(gl);
		gl.glPopMatrix();
	}

	/**
	 * The actual rendering.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	protected abstract void privateRender(GL gl);

	@Override
	public final void rotate(float angle, float axisX, float axisY, float axisZ) {
		// Angles and axis components are simply added to the stored ones; a negative angle negates
		// the given axis before adding.
		if (angle < 0) {
			axisX *= -1;
			axisY *= -1;
			axisZ *= -1;
		}
		rotation[0] += angle;
		rotation[1] += axisX;
		rotation[2] += axisY;
		rotation[3] += axisZ;
	}

	@Override
	public final void move(float x, float y, float z) {
		position[0] += x;
		position[1] += y;
		position[2] += z;

	}

	@Override
	public final void setPosition(float x, float y, float z) {
		position[0] = x;
		position[1] = y;
		position[2] = z;
	}

	@Override
	public final void setRotation(float angle, float x, float y, float z) {
		rotation[0] = angle;
		rotation[1] = x;
		rotation[2] = y;
		rotation[3] = z;
	}

	@Override
	public void setScale(float x, float y, float z) {
		// Each call allocates a new array.
		scale = new float[] { x, y, z };
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public Material getMaterial() {
		// The material is created on first access, and from then on render applies it.
		// setMaterial(null) undoes that.
		if (material == null)
			return this.material = new Material();
		return material;
	}

	/**
	 * Apply the rotation.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	protected final void applyRotation(GL gl) {
		gl.glRotatef(rotation[0], rotation[1], rotation[2], rotation[3]);
	}

	/**
	 * Apply the position.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	protected final void applyPosition(GL gl) {
		gl.glTranslatef(position[0], position[1], position[2]);
	}

	protected final void applyScaling(GL gl) {
		if (scale != null) {
			gl.glScalef(scale[0], scale[1], scale[2]);
		}
	}

	public float[] getPosition() {
		// Returns the live array, so writing to it moves the mesh.
		return position;
	}

	/**
	 * Apply the material.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	protected final void applyMaterial(GL gl) {
		if (material != null) {
			material.apply(gl);
		}
	}

	/**
	 * Unapply the material.
	 * 
	 * @param gl
	 *            the graphics context
	 */
	protected final void unApplyMaterial(GL gl) {
		if (material != null) {
			material.unApply(gl);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return String.format("%s", getClass().getName());
	}
}
