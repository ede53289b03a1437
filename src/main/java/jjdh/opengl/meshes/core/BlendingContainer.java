package jjdh.opengl.meshes.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.media.opengl.GL;

/**
 * The Class BlendingContainer.
 */
public class BlendingContainer extends AbstractMesh {

	/** The solid children. */
	protected List<Mesh> solidChildren;

	/** The translucent children. */
	protected List<Mesh> translucentChildren;

	/**
	 * Instantiates a new blending container.
	 */
	public BlendingContainer() {
		super();
		solidChildren = new ArrayList<Mesh>();
		translucentChildren = new ArrayList<Mesh>();
	}

	/**
	 * Instantiates a new blending container.
	 * 
	 * @param meshes
	 *            the meshes
	 */
	public BlendingContainer(Mesh... meshes) {
		this();
		for (Mesh mesh : meshes) {
			addChild(mesh);
		}
	}

	/**
	 * Instantiates a new blending container.
	 * 
	 * @param collection
	 *            the collection
	 */
	public BlendingContainer(Collection<? extends Mesh> collection) {
		this();
		for (Mesh mesh : collection) {
			addChild(mesh);
		}
	}

	/**
	 * Adds the child.
	 * 
	 * @param mesh
	 *            the mesh
	 */
	public void addChild(Mesh mesh) {
		// A mesh is sorted once, when added. A light whose ambient alpha is not 1 makes it
		// translucent; no light makes it solid. Later material changes do not move it. On an
		// AbstractMesh, asking for the material creates one if it is missing.
		if (mesh.getMaterial().getLight() != null && mesh.getMaterial().getLight().getAmbient()[3] != 1f) {
			translucentChildren.add(mesh);
		} else {
			solidChildren.add(mesh);
		}
	}

	/**
	 * Removes the child.
	 * 
	 * @param mesh
	 *            the mesh
	 */
	public void removeChild(Mesh mesh) {
		// Removes one occurrence from each list.
		solidChildren.remove(mesh);
		translucentChildren.remove(mesh);
	}

	@Override
	protected void privateRender(GL gl) {
		gl.glEnable(GL.GL_BLEND);
		// Blending stays on for both groups and is additive: the source times its alpha, plus the
		// destination.
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);
		gl.glDepthMask(true);
		for (Mesh mesh : solidChildren) {
			mesh.render(gl);
		}
		// Translucent meshes are drawn after the solid ones and write no depth, so solid surfaces
		// still hide them but they never hide each other.
		gl.glDepthMask(false);
		for (Mesh mesh : translucentChildren) {
			mesh.render(gl);
		}
		// Depth writes end up on and blending off, whatever they were before.
		gl.glDepthMask(true);
		gl.glDisable(GL.GL_BLEND);
	}

	@Override
	public void dispose(GL gl) {
		for (Mesh mesh : solidChildren) {
			mesh.dispose(gl);
		}
		for (Mesh mesh : translucentChildren) {
			mesh.dispose(gl);
		}
	}

	/**
	 * Puts meshes whose ambient alpha truncates to 1 first; every other pair compares equal. Both
	 * meshes need a light.
	 */
	public class BlendingComparator implements Comparator<Mesh> {
		@Override
		public int compare(Mesh o1, Mesh o2) {
			int a1 = (int) o1.getMaterial().getLight().getAmbient()[3];
			int a2 = (int) o2.getMaterial().getLight().getAmbient()[3];

			if (a1 == a2)
				return 0;

			if (a1 == 1)
				return -1;
			else if (a2 == 1)
				return 1;
			return 0;

		}

	}
}
