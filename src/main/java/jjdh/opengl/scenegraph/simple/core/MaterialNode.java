/*
 * The material must be non-null when render runs, since apply is called on it directly. Nothing
 * here resets the material state after the children are drawn.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Material;

/**
 * Wendet ein Material an, bevor die Kindknoten gezeichnet werden.
 */
public class MaterialNode extends ContainerScenegraphNode {
	
	private Material material;
	
	public MaterialNode(Material material) {
		super();
		this.material = material;
	}
	
	public MaterialNode(Material material, ScenegraphNode ...nodes) {
		super(nodes);
		this.material = material;
	}
	
	@Override
	public void render(GL gl) {
		// Applying first means every child drawn in super.render sees this material.
		material.apply(gl);
		super.render(gl);
	}
	
	public Material getMaterial() {
		return material;
	}
	
	public void setMaterial(Material material) {
		this.material = material;
	}
}
