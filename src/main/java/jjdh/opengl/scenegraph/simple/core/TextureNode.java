/*
 * Enables and binds a JOGL texture, draws the children with it, and then disables texturing again.
 * setTexture can swap the texture, but it must be non-null at render time.
 */
package jjdh.opengl.scenegraph.simple.core;

import com.sun.opengl.util.texture.Texture;

import javax.media.opengl.GL;

public class TextureNode extends ContainerScenegraphNode {

	private Texture texture;
	
	public TextureNode(Texture texture) {
		super();
		this.texture = texture;	
	}
	
	public TextureNode(Texture texture, ScenegraphNode ...nodes) {
		super(nodes);
		this.texture = texture;
	}
	
	@Override
	public void render(GL gl) {
		texture.enable();
		texture.bind();
			super.render(gl);
		texture.disable();
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}	
}
