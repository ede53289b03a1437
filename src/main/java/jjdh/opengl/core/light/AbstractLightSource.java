package jjdh.opengl.core.light;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Light;
import jjdh.opengl.core.interfaces.GLSwitchable;

/**
 * Base for lights bound to one of eight GL light slots. Ordering and equality use only that slot,
 * not the light's settings.
 */
public abstract class AbstractLightSource implements GLSwitchable, Comparable<AbstractLightSource> {

	/** Gl Number such as GL.GL_LIGHT0 */
	protected int glNumber = GL.GL_LIGHT0 - 1; // (max 8 lights
												// accepted)
	/** Actual light a PointLight uses for illuminating its surrounding */
	protected Light light = null;

	/**
	 * Binds the light to the number given.
	 * 
	 * @param lightNo
	 *            in the range [0,7]
	 */
	public void bindTo(int lightNo) {
		// Only numbers 0 to 7 are accepted; anything else throws and keeps the current binding.
		if (lightNo < 0 || lightNo >= 8) {
			throw new IllegalArgumentException();
		}
		this.glNumber = GL.GL_LIGHT0 + lightNo;
	}

	/**
	 * Sets the Light for this light source.
	 * 
	 * @param lightToEnlight
	 *            the new lightto use.
	 */
	public void setLight(Light lightToEnlight) {
		this.light = lightToEnlight;
	}

	/**
	 * Returns the Light actually lighting the scenea by this point light source
	 * 
	 * @return the light actually used
	 */
	public Light getLight() {
		return light;
	}

	/**
	 * Applies the Light uisng <code>gluLight</code>.
	 * 
	 * @param gl
	 *            the GL as the drawing context
	 */
	protected final void applyLight(GL gl) {
		// Without a Light set, only position and direction are sent.
		if (light != null) {
			light.applyAsLightSource(gl, glNumber);
		}
	}

	@Override
	public void enable(GL gl) {
		gl.glEnable(glNumber);
	}

	@Override
	public void disable(GL gl) {
		gl.glDisable(glNumber);
	}

	public void applyAll(GL gl) {
		applyPositionAndDirection(gl);
		applyLight(gl);
	}

	/**
	 * This method is intended to be overwritten for light sources brining up
	 * their actual position.
	 * 
	 * @param gl
	 *            the GL context
	 */
	public void applyPositionAndDirection(GL gl) {
		;
	}

	@Override
	public int compareTo(AbstractLightSource o) {
		// Both values lie next to GL_LIGHT0, so the subtraction cannot overflow.
		return glNumber - o.glNumber;
	}

	@Override
	public boolean equals(Object obj) {
		// Null and objects that are not light sources are reported as unequal.
		try {
			return this.glNumber == ((AbstractLightSource) obj).glNumber;
		} catch (Throwable t) {
			return false;
		}
	}

}
