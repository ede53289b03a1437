/*
 * Builds a flat width-by-height grid in the z=0 plane with resolutionX by resolutionY cells. The
 * grid is stored as vertex and texture-coordinate buffers plus one quad-strip index buffer per
 * row, and each row strip is drawn with client-side arrays.
 */
package jjdh.opengl.scenegraph.simple.core;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.NormalGenerator;
import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;

public class RectangleNode extends LeafScenegraphNode {
	
	protected VertexBuffer vertices;
	protected QuadBuffer[] indices;
	protected TextureBuffer textureCoords;
	
	public RectangleNode(float width, float height, int resolutionX, int resolutionY) {
		this(width, height, resolutionX, resolutionY, false);
	}
	
	public RectangleNode(float width, float height, int resolutionX, int resolutionY, boolean texCoordInteger) {
		if (resolutionX > 0 && resolutionY > 0) {
			// Each axis has one more vertex than it has cells; for example, resolution 2 by 3
			// gives 3*4 = 12 vertices.
			int vertexCount = (resolutionX + 1) * (resolutionY + 1);
			vertices = new VertexBuffer(vertexCount);
			textureCoords = new TextureBuffer(vertexCount);
			
			for (int y = 0; y <= resolutionY; ++y) {
				for (int x = 0; x <= resolutionX; ++x) {
					if (texCoordInteger) {
						textureCoords.put(x, y);
					} else {
						// Normalized coordinates run from 0 to 1 in x and from 1 down to 0 as the
						// rows go down. Vertex row 0 sits at the top (y = height). Integer mode
						// uses the raw grid indices instead.
						textureCoords.put((float)x/(float)resolutionX, 1-(float)y/(float)resolutionY);
					}
					vertices.put(x*width/(float)resolutionX, (resolutionY-y)*height/(float)resolutionY, 0);
				}
			}
			indices = new QuadBuffer[resolutionY];
			NormalGenerator normalGenerator = new NormalGenerator();
			normalGenerator.setVertexBuffer(vertices);
			normalGenerator.setActive(true);
			
			for(int y = 0; y < resolutionY; ++y) {
				indices[y] = new QuadBuffer(normalGenerator, resolutionX, GL.GL_QUAD_STRIP);
				// startIndex is the first vertex of row y and startOffsetY is the first vertex of
				// row y+1. For example, with resolutionX 2, row 0 gets 0,3,1,4 and then 2,5; each
				// later pair closes one more cell.
				int startIndex = y * (resolutionX+1);
				int startOffsetY = (y+1) * (resolutionX+1);
				indices[y].putQuad(startIndex, startOffsetY, startIndex+1, startOffsetY+1);
				
				for (int x = 2; x <= resolutionX; ++x) {
					indices[y].putQuad(startIndex+x, startOffsetY+x);
				}
			}
		} else {
			// A zero or negative resolution is rejected before any buffer is created.
			throw new IllegalArgumentException();
		}
	}
	
	@Override
	public void render(GL gl) {
		gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
		vertices.enable(gl);
		textureCoords.enable(gl);
		
			for (QuadBuffer buffer: indices) {
				buffer.enable(gl);
				buffer.draw(gl, GL.GL_QUAD_STRIP);
				buffer.disable(gl);
			}
			
		textureCoords.disable(gl);
		vertices.disable(gl);
		gl.glDisableClientState(GL.GL_VERTEX_ARRAY);
	}
}
