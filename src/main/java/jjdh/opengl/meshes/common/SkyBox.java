package jjdh.opengl.meshes.common;

import com.sun.opengl.util.texture.Texture;

import java.util.List;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Face;
import jjdh.opengl.engine.buffers.BufferTask;
import jjdh.opengl.engine.buffers.ColorBuffer;
import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;

/**
 * The Class SkyBox.
 */
public class SkyBox extends AbstractBox {

	/**
	 * Instantiates a new sky box.
	 * 
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param depth
	 *            the depth
	 * @param textures
	 *            the textures
	 */
	public SkyBox(float width, float height, float depth, final List<Texture> textures) {
		super(width, height, depth);
		// Only the first six textures are used, one per face; fewer are rejected.
		if (textures.size() < 6)
			throw new IllegalArgumentException();
		float w = width;
		float h = height;
		float d = depth;
		// Four vertices per face, 24 in all, spanning from the origin to (w, h, d) rather than
		// centred on it.
		VertexBuffer vb = job.createVertexBuffer(24);
		TextureBuffer tb = job.createTextureBuffer(24);
		// Face 0 lies in the z = 0 plane.
		vb.put(0, 0, 0);
		tb.put(0, 0);
		vb.put(w, 0, 0);
		tb.put(1, 0);
		vb.put(w, h, 0);
		tb.put(1, 1);
		vb.put(0, h, 0);
		tb.put(0, 1);

		// Face 1 lies in the z = d plane.
		vb.put(0, 0, d);
		tb.put(0, 0);
		vb.put(w, 0, d);
		tb.put(1, 0);
		vb.put(w, h, d);
		tb.put(1, 1);
		vb.put(0, h, d);
		tb.put(0, 1);

		// Face 2 lies in the x = 0 plane.
		vb.put(0, 0, d);
		tb.put(0, 1);
		vb.put(0, 0, 0);
		tb.put(1, 1);
		vb.put(0, h, 0);
		tb.put(1, 0);
		vb.put(0, h, d);
		tb.put(0, 0);

		// Face 3 lies in the x = w plane.
		vb.put(w, 0, d);
		tb.put(0, 1);
		vb.put(w, 0, 0);
		tb.put(1, 1);
		vb.put(w, h, 0);
		tb.put(1, 0);
		vb.put(w, h, d);
		tb.put(0, 0);

		// Face 4 lies in the y = h plane.
		vb.put(0, h, 0);
		tb.put(0, 1);
		vb.put(w, h, 0);
		tb.put(1, 1);
		vb.put(w, h, d);
		tb.put(1, 0);
		vb.put(0, h, d);
		tb.put(0, 0);

		// Face 5 lies in the y = 0 plane.
		vb.put(0, 0, 0);
		tb.put(0, 1);
		vb.put(w, 0, 0);
		tb.put(1, 1);
		vb.put(w, 0, d);
		tb.put(1, 0);
		vb.put(0, 0, d);
		tb.put(0, 0);

		ColorBuffer cb = job.createColorBuffer(6);
		for (int i = 0; i < 6; i++) {
			cb.put(1, 1, 1);
		}

		// Quad i uses vertices 4i to 4i + 3, so it matches face i above.
		final QuadBuffer quads = job.createQuadBuffer(6, GL.GL_QUADS);
		quads.putQuad(3, 0, 1, 2);
		quads.putQuad(4, 7, 6, 5);
		quads.putQuad(11, 8, 9, 10);
		quads.putQuad(12, 15, 14, 13);
		quads.putQuad(19, 16, 17, 18);
		quads.putQuad(20, 23, 22, 21);

		job.addTask(new BufferTask() {
			@Override
			public void execute(GL gl) {
				// Texture i is bound and enabled only while quad i draws, so the textures list must
				// follow the face order above: z = 0, z = d, x = 0, x = w, y = h, y = 0.
				for (int i = 0; i < 6; i++) {
					textures.get(i).enable();
					textures.get(i).bind();
					quads.drawSingleQuad(gl, i);
					textures.get(i).disable();
				}
			}
		});

		getMaterial().setFace(new Face(true, true));
		job.compile();
	}
}
