package jjdh.opengl.meshes.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.media.opengl.GL;

/**
 * The Class Container.
 */
public class Container extends AbstractMesh {

	/** The children. */
	protected ArrayList<Mesh> children;

	/**
	 * Instantiates a new container.
	 */
	public Container() {
		super();
		this.children = new ArrayList<Mesh>();
	}

	/**
	 * Instantiates a new container.
	 * 
	 * @param meshes
	 *            the meshes
	 */
	public Container(Mesh... meshes) {
		this();
		Collections.addAll(children, meshes);
	}

	/**
	 * Instantiates a new container.
	 * 
	 * @param collection
	 *            the collection
	 */
	public Container(Collection<? extends Mesh> collection) {
		// Copies the collection, so later changes to it do not affect the children.
		this.children = new ArrayList<Mesh>(collection);
	}

	/**
	 * Adds the child.
	 * 
	 * @param mesh
	 *            the mesh
	 */
	public void addChild(Mesh mesh) {
		children.add(mesh);
	}

	/**
	 * Removes the child.
	 * 
	 * @param mesh
	 *            the mesh
	 */
	public void removeChild(Mesh mesh) {
		children.remove(mesh);
	}

	@Override
	protected void privateRender(GL gl) {
		// Children render in insertion order, each inside this container's transform.
		for (Mesh mesh : children) {
			mesh.render(gl);
		}
	}

	@Override
	public void dispose(GL gl) {
		// Children stay in the list after disposal.
		for (Mesh mesh : children) {
			mesh.dispose(gl);
		}
	}
}
