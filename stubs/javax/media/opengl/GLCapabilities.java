/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCapabilities: JOGL 2 capabilities of the GL2 profile.
 */
package javax.media.opengl;

import com.jogamp.opengl.GLProfile;

public class GLCapabilities extends com.jogamp.opengl.GLCapabilities {
	public GLCapabilities() {
		super(GLProfile.get(GLProfile.GL2));
	}
}
