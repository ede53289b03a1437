/*
 * Uses an offscreen context to check that FramebufferObject and Camera.takePicture create textures
 * of the requested size. It also checks that they leave the framebuffer binding and viewport as
 * the caller had them.
 */
package jjdh.opengl.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GL2;

import javax.media.opengl.GL;

import jjdh.opengl.Offscreen;
import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.scenegraph.simple.core.MeshNode;

class FramebufferObjectTest {

	@Test
	void texturesAndPicturesTakeTheirSizeAndTheCallersBindingComesBack() throws Exception {
		Offscreen.run(gl -> {
			// jogl1 is the project's javax.media.opengl.GL. It works on the context that Offscreen
			// made current.
			GL jogl1 = new GL();
			// The caller renders into a framebuffer object of its own.
			int[] callers = new int[1];
			gl.glGenFramebuffers(1, callers, 0);
			gl.glBindFramebuffer(GL2.GL_FRAMEBUFFER, callers[0]);
			// Saved before any project code runs, for comparison after takePicture.
			int[] viewport = viewport(gl);

			FramebufferObject fbo = new FramebufferObject(jogl1);
			// 32 x 16 is not square, so the width check would catch swapped dimensions.
			fbo.createAndAttach2DTexture(GL.GL_COLOR_ATTACHMENT0_EXT, GL.GL_RGB, 32, 16);
			assertEquals(32, Offscreen.width(gl, GL2.GL_TEXTURE_2D, 0));
			// Detaching must rebind the caller's framebuffer, not the default 0.
			fbo.unattach(GL.GL_COLOR_ATTACHMENT0_EXT);
			assertEquals(callers[0], binding(gl));

			Camera camera = new Camera();
			camera.takePicture(jogl1, new MeshNode(new Box(1, 1, 1)), true, 32, 16);
			assertEquals(callers[0], binding(gl));
			assertArrayEquals(viewport, viewport(gl));
			// bind makes the picture the current 2D texture, so the level-0 width query reads its
			// size.
			camera.getPicture().bind();
			assertEquals(32, Offscreen.width(gl, GL2.GL_TEXTURE_2D, 0));
		});
	}

	static int binding(GL2 gl) {
		int[] binding = new int[1];
		gl.glGetIntegerv(GL2.GL_FRAMEBUFFER_BINDING, binding, 0);
		return binding[0];
	}

	static int[] viewport(GL2 gl) {
		int[] viewport = new int[4];
		gl.glGetIntegerv(GL2.GL_VIEWPORT, viewport, 0);
		return viewport;
	}
}
