/*
 * Adds a textured sky box around the lit height-map scene it inherits. init builds the box once
 * and wraps it in a display list, and display draws it after everything the parent has rendered.
 */
package jjdh.opengl.exercises.sheet08;

import com.sun.opengl.util.texture.Texture;

import java.util.List;

import jjdh.java.resource.Resources;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.SkyBox;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;

public class Task20 extends Task21
{

	protected Mesh				 skyBoxMesh;

	//================================================================================================

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		List<Texture> textures = Resources.textureLoader.loadSeveral("skybox|waterworld|");
		skyBoxMesh = new SkyBox(200, 200, 200, textures);
		// Shifting by -100 on each axis, half of the 200-unit size, puts the box around the origin
		// where the inherited scene sits.
		skyBoxMesh.move(-100, -100, -100);
		skyBoxMesh = new DisplayListMesh(gl, skyBoxMesh);
	}

	//================================================================================================

	@Override
	public void display()
	{
		super.display();
		skyBoxMesh.render(gl);
	}

}
