package jjdh.opengl.core.light;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Attenuation;

/**
 * Light placed at a homogeneous position (x, y, z, w), with optional attenuation.
 */
public class PositionalLight extends AbstractLightSource {

	/** Position of this light source */
	protected float[] position = new float[4]; // 4 - Vektor (x, y, z, w)

	/** Attenuation of the light source */
	protected Attenuation attenuation = null;

	/**
	 * Sets the lights attenuation.
	 * 
	 * @param attenuation
	 *            the attenuation
	 */
	public void setAttenuation(Attenuation attenuation) {
		this.attenuation = attenuation;
	}

	/**
	 * Sets the position of the point light source
	 * 
	 * @param x
	 *            the x value of the new position
	 * @param y
	 *            the y value of the new position
	 * @param z
	 *            the z value of the new position
	 * @param w
	 *            the w value of the new position
	 */
	public final void setPosition(float x, float y, float z, float w) {
		// w is passed through unchanged; in OpenGL a w of 0 makes the vector a direction, and a
		// nonzero w makes it a position.
		this.position[0] = x;
		this.position[1] = y;
		this.position[2] = z;
		this.position[3] = w;
	}

	/**
	 * Moves the position of the point light source
	 * 
	 * @param tx
	 *            movement along x-axis
	 * @param ty
	 *            movement along y-axis
	 * @param tz
	 *            movement along z-axis
	 */
	public final void move(float tx, float ty, float tz) {
		// Moves only x, y and z; w stays as set.
		this.position[0] += tx;
		this.position[1] += ty;
		this.position[2] += tz;
	}

	/**
	 * Applies the position using <code>glLight</code>.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	protected void applyPosition(GL gl) {
		// GL transforms this position by the modelview matrix current at this call.
		gl.glLightfv(glNumber, GL.GL_POSITION, position, 0);
	}

	/**
	 * Applies the Attenuation using <code>gluAttenuation</code>.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	protected final void applyAttenuation(GL gl) {
		// Without an attenuation object, GL's current attenuation for this light stays as it is.
		if (attenuation != null) {
			attenuation.apply(gl, glNumber);
		}
	}

	@Override
	public void applyAll(GL gl) {
		// Attenuation is sent after the base position and light properties.
		super.applyAll(gl);
		applyAttenuation(gl);
	}

	@Override
	public void applyPositionAndDirection(GL gl) {
		super.applyPositionAndDirection(gl);
		applyPosition(gl);
	}

}
