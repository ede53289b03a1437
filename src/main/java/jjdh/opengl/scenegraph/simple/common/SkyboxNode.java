/*
 * Loads textures by name pattern and builds a sky box mesh, moved by 50 on each axis and compiled
 * into a display list with the given GL, so the constructor needs a usable GL. render draws it
 * with depth testing off, so nothing is written to the depth buffer and later geometry draws over
 * it.
 */
package jjdh.opengl.scenegraph.simple.common;

import com.sun.opengl.util.texture.Texture;

import java.util.List;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.meshes.common.NewSkyBox;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;

public class SkyboxNode extends LeafScenegraphNode {
	private List<Texture> textures;
	private Mesh skyBoxMesh;
	
	public SkyboxNode(GL gl, String pattern) {
		textures = Resources.textureLoader.loadSeveral(pattern);
		Mesh mesh = new NewSkyBox(-100f, -100f, -100f, textures);
		mesh.move(50, 50, 50);
		skyBoxMesh = new DisplayListMesh(gl, mesh);
	}
	
	public void render(GL gl) {
		gl.glDisable(GL.GL_DEPTH_TEST);
		skyBoxMesh.render(gl);
		// Turns depth testing back on even if it was off before render.
		gl.glEnable(GL.GL_DEPTH_TEST);
	}
}
