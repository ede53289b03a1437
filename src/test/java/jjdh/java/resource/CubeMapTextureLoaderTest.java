package jjdh.java.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLProfile;

class CubeMapTextureLoaderTest {

	@Test
	void everyLoadFillsAllSixFaces() {
		GLProfile profile = GLProfile.get(GLProfile.GL2);
		GLAutoDrawable drawable = GLDrawableFactory.getFactory(profile).createOffscreenAutoDrawable(null,
				new GLCapabilities(profile), null, 16, 16);
		drawable.display();
		drawable.getContext().makeCurrent();
		try {
			GL2 gl = drawable.getGL().getGL2();
			// Each load fills the cube map bound at that time, as each run of Task22 does in its
			// own context.
			for (int load = 0; load < 2; load++) {
				int[] cubeMap = new int[1];
				gl.glGenTextures(1, cubeMap, 0);
				gl.glBindTexture(GL2.GL_TEXTURE_CUBE_MAP, cubeMap[0]);
				assertEquals(6, Resources.cubeMapTextureLoader.loadSeveral("skybox|waterworld1|").size());
				for (int face = 0; face < 6; face++) {
					// The shipped faces are 64 x 64, so level 6 is the last mipmap, 1 x 1.
					assertEquals(64, width(gl, face, 0), "load " + load + ", face " + face);
					assertEquals(1, width(gl, face, 6), "load " + load + ", face " + face);
				}
			}
		} finally {
			drawable.getContext().release();
			drawable.destroy();
		}
	}

	static int width(GL2 gl, int face, int level) {
		int[] width = new int[1];
		gl.glGetTexLevelParameteriv(GL2.GL_TEXTURE_CUBE_MAP_POSITIVE_X + face, level, GL2.GL_TEXTURE_WIDTH, width, 0);
		return width[0];
	}
}
