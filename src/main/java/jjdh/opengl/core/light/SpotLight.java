package jjdh.opengl.core.light;

import javax.media.opengl.GL;

/**
 * Positional light that also sends a spot direction, a cutoff angle and an exponent.
 */
public class SpotLight extends PositionalLight {

	/** Direction of this light source */
	protected float[] direction = new float[3];

	/* spotlight description members */

	/** Cutoff describe the cutoff of each light spot */
	protected float cutoff;

	/** Exponent describing the lightspots lightness. */
	protected float exponent;

	public SpotLight() {
		// Defaults to a 45 degree cutoff and exponent 0, which gives even intensity inside the
		// cone.
		setSpot(45, 0);
	}

	/**
	 * Sets the direction of the spot light
	 * 
	 * @param x
	 *            the x value of the new direction
	 * @param y
	 *            the y value of the new direction
	 * @param z
	 *            the z value of the new direction
	 */
	public final void setDirection(float x, float y, float z) {
		this.direction[0] = x;
		this.direction[1] = y;
		this.direction[2] = z;
	}

	/**
	 * Sets the spot light of this light.
	 * 
	 * @param cutoff
	 *            the cutoff
	 * @param exponent
	 *            the exponent
	 */
	public void setSpot(float cutoff, float exponent) {
		this.cutoff = cutoff;
		this.exponent = exponent;
	}

	/**
	 * Applies the spot direction using <code>glLight</code>.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	protected void applyDirection(GL gl) {
		if (direction != null) {
			// A three-component vector, as GL_SPOT_DIRECTION expects.
			gl.glLightfv(glNumber, GL.GL_SPOT_DIRECTION, direction, 0);
		}
	}

	/**
	 * Applies the spot cutoff and exponent.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	public void applySpot(GL gl) {
		// Cutoff is in degrees.
		gl.glLightf(glNumber, GL.GL_SPOT_CUTOFF, cutoff);
		gl.glLightf(glNumber, GL.GL_SPOT_EXPONENT, exponent);
	}

	@Override
	public void applyAll(GL gl) {
		super.applyAll(gl);
		// Spot settings are sent last, after position, direction, light and attenuation.
		applySpot(gl);
	}

	@Override
	public void applyPositionAndDirection(GL gl) {
		super.applyPositionAndDirection(gl);
		// The spot direction follows the position within the same position-and-direction pass.
		applyDirection(gl);
	}

}
