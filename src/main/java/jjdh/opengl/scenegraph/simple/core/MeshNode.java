/*
 * Leaf node that hands rendering to the wrapped Mesh, which must be non-null when render runs.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

import jjdh.opengl.meshes.core.Mesh;

public class MeshNode extends LeafScenegraphNode {

	private Mesh mesh;
	
	public MeshNode(Mesh mesh) {
		this.mesh = mesh;
	}
	
	@Override
	public void render(GL gl) {
		mesh.render(gl);
	}
	
}
