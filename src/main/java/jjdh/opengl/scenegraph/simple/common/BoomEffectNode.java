/*
 * Draws an expanding textured ring with a Cg vertex program, only while enabled. The program, its
 * two parameters and the texture are static and loaded by the first instance, so every instance
 * shares them. render emits a triangle strip whose vertices all sit at the origin and passes each
 * vertex's angle, size, texture coordinate and edge flag through the ring parameter for the shader
 * to use. step grows the ring and thins it, and resets it once it grows past a limit.
 */
package jjdh.opengl.scenegraph.simple.common;

import com.sun.opengl.cg.CGparameter;
import com.sun.opengl.cg.CgGL;
import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.core.CgProgram;
import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;

public class BoomEffectNode extends LeafScenegraphNode {

	private static CgProgram program;

	private static CGparameter modelViewMatrix;

	private static CGparameter ring;

	// needs to hold the expansion size
	private float sizeexpand = 0.5f;

	/**
	 * Starts at 1, but reset sets it to 0.5.
	 */
	private float thickness = 1f;

	private static Texture texture;

	/**
	 * Starts false, so render draws nothing until setEnabled(true) is called.
	 */
	private boolean enabled = false;

	public BoomEffectNode() {
		super();
		loadProgram();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * The null check makes loading happen once per class; later constructors skip it and reuse the
	 * shared program and texture.
	 */
	private static void loadProgram() {
		if (program == null) {
			program = Resources.cgVertexProgramLoader.load("boom_effect.cg");
			program.load();
			modelViewMatrix = program.getNamedParameter("ModelViewProj");
			ring = program.getNamedParameter("ring");
			texture = Resources.textureLoader.load("boom.bmp");
		}
	}

	@Override
	public void render(GL gl) {
		if (!enabled) {
			return;
		}
		super.render(gl);

		program.enableProfile();
		program.bind();
		texture.enable();
		texture.bind();
		// Loads the current modelview-projection matrix, untransformed, into the shader's
		// ModelViewProj parameter.
		CgGL.cgGLSetStateMatrixParameter(modelViewMatrix, CgGL.CG_GL_MODELVIEW_PROJECTION_MATRIX,
				CgGL.CG_GL_MATRIX_IDENTITY);

		// Angle steps by 2π/360 and u by 1/360, so u nears 1 as the angle nears 2π; float rounding
		// can add one extra step.
		int vertex = 360;
		float angle = 0; // in radians
		float an_inc = (float) (2 * Math.PI / vertex); // radians per step
		float u = 0; // just ensures that we start with 0
		float u_inc = 1f / vertex; // ensures that we add up u incrementally so
		// we end up with 1

		gl.glRotatef(-90, 1, 0, 0);
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		// Each pass adds one inner and one outer vertex, so the strip forms the band of the ring;
		// every glVertex3f sends the origin, leaving placement to the ring values set just before
		// it.
		gl.glBegin(GL.GL_TRIANGLE_STRIP);

		float i = 0; // just ensures that we start with 0
		while (angle < 2 * Math.PI) { // continues until we reach >= 2*PI
			// The inner vertex gets sizeexpand and fourth value 1; the outer one below gets
			// sizeexpand + thickness and fourth value 0.
			CgGL.cgSetParameter4f(ring, angle, sizeexpand, u, 1.0f);
			gl.glVertex3f(0, 0, 0);
			CgGL.cgSetParameter4f(ring, angle, sizeexpand + thickness, u, 0.0f);
			gl.glVertex3f(0, 0, 0);
			angle += an_inc;
			i += u_inc;
			u = i;
		}
		gl.glEnd();

		program.disableProfile();
		texture.disable();
		gl.glDisable(GL.GL_BLEND);
	}

	/**
	 * Each call widens by 0.2 and thins by 0.1; after reset (0.1, 0.5) it returns true 25 times,
	 * reaching 5.1, then returns false and resets on the 26th call.
	 */
	public boolean step() {
		if (sizeexpand > 5) {
			this.reset();
			return false;
		}
		this.thickness -= 0.1;
		this.sizeexpand += 0.2f;
		return true;
	}

	public void reset() {
		this.thickness = 0.5f;
		this.sizeexpand = 0.1f;
	}
}
