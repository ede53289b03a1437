package jjdh.opengl.core.light;

import javax.media.opengl.GL;

/**
 * Sends its direction vector as GL_POSITION; setDirection always sets the fourth component to 0,
 * so GL takes it as a direction, not a point.
 */
public class DirectionalLight extends AbstractLightSource {

	/** Direction of this light source */
	protected float[] direction = new float[4]; // 4 - Vector (w = 0)

	/**
	 * Sets the direction of the light source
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
		this.direction[3] = 0;
	}

	/**
	 * Applies the Light uisng <code>gluLight</code>.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	protected void applyDirection(GL gl) {
		if (direction != null) {
			gl.glLightfv(glNumber, GL.GL_POSITION, direction, 0);
		}
	}

	@Override
	public void applyPositionAndDirection(GL gl) {
		super.applyPositionAndDirection(gl);
		// Direction is sent after whatever the superclass sends for position.
		applyDirection(gl);
	}

}
