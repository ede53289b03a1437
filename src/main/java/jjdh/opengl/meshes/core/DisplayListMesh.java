package jjdh.opengl.meshes.core;

import java.util.Collection;

import javax.media.opengl.GL;

/**
 * The Class DisplayListMesh.
 */
public class DisplayListMesh extends AbstractMesh {

	/** The display list id. */
	private final int displayListID;

	/**
	 * Instantiates a new display list mesh.
	 * 
	 * @param gl
	 *            the gl
	 * @param collection
	 *            the collection
	 */
	public DisplayListMesh(GL gl, Collection<? extends Mesh> collection) {
		this(gl, collection.toArray(new Mesh[0]));
	}

	/**
	 * Instantiates a new display list mesh.
	 * 
	 * @param gl
	 *            the gl
	 * @param meshes
	 *            the meshes
	 */
	public DisplayListMesh(GL gl, Mesh... meshes) {
		// The meshes' current transforms and materials are recorded once, and later changes to
		// them are not seen. Needs a current GL context.
		displayListID = gl.glGenLists(1);
		gl.glNewList(displayListID, GL.GL_COMPILE);
		for (Mesh mesh : meshes)
			mesh.render(gl);
		gl.glEndList();
	}

	/**
	 * Instantiates a new display list mesh.
	 * 
	 * @param copy
	 *            the copy
	 */
	public DisplayListMesh(DisplayListMesh copy) {
		// Shares the list ID, so disposing either copy deletes the list for both.
		displayListID = copy.displayListID;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public DisplayListMesh clone() {
		return new DisplayListMesh(this);
	}

	@Override
	protected void privateRender(GL gl) {
		gl.glCallList(displayListID);
	}

	@Override
	public void dispose(GL gl) {
		gl.glDeleteLists(displayListID, 1);
	}
}
