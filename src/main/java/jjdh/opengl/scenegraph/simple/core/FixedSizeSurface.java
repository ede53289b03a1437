/*
 * A surface whose child count is capped at size. An add call that would go over the cap is dropped
 * silently and as a whole, with no partial add.
 */
package jjdh.opengl.scenegraph.simple.core;

import java.util.Collection;

public class FixedSizeSurface extends Surface {

	protected final int size;
	
	public FixedSizeSurface(int size) {
		this.size = size;
	}
	
	/**
	 * With size 4 and 3 children, adding 1 passes (4 <= 4) but adding 2 fails.
	 */
	protected boolean canAdd(int elementCount) {
		return (childs.size() + elementCount <= this.size);
	}
	
	@Override
	public void addVertices(Vertex ...vertices) {
		if (canAdd(vertices.length)) {
			super.addVertices(vertices);
		}
	}
	
	@Override
	public void addVertices(Collection<Vertex> vertices) {
		if (canAdd(vertices.size())) {
			super.addVertices(vertices);
		}
	}
}
