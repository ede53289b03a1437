/*
 * Loads the skybox faces twice, each time into a fresh cube-map texture in an offscreen context.
 * After each load it checks that all six faces got the full mipmap chain.
 */
package jjdh.java.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;

import jjdh.opengl.Offscreen;

class CubeMapTextureLoaderTest {

	@Test
	void everyLoadFillsAllSixFaces() throws Exception {
		Offscreen.run(gl -> {
			// Each load fills the cube map bound at that time, as each run of Task22 does in its
			// own context.
			for (int load = 0; load < 2; load++) {
				int[] cubeMap = new int[1];
				gl.glGenTextures(1, cubeMap, 0);
				gl.glBindTexture(GL2.GL_TEXTURE_CUBE_MAP, cubeMap[0]);
				assertEquals(6, Resources.cubeMapTextureLoader.loadSeveral("skybox|waterworld1|").size());
				for (int face = 0; face < 6; face++) {
					// The shipped faces are 64 x 64, so level 6 is the last mipmap, 1 x 1.
					assertEquals(64, Offscreen.width(gl, GL2.GL_TEXTURE_CUBE_MAP_POSITIVE_X + face, 0), "load " + load + ", face " + face);
					assertEquals(1, Offscreen.width(gl, GL2.GL_TEXTURE_CUBE_MAP_POSITIVE_X + face, 6), "load " + load + ", face " + face);
				}
			}
		});
	}
}
