/*
 * Builds a 3-unit box wrapped in a display-list mesh, for display to draw each frame. The mesh is
 * kept in a protected field so that subclasses can reach it.
 */
package jjdh.opengl.exercises.sheet10;

import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task24 extends StandardOpenGLProgram
{

	protected Mesh staticMesh;

	//================================================================================================

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		Mesh boxMesh = new Box(3, 3, 3);
		Material material = new Material();
		material.setColor(1, 1, 0.1f);
		staticMesh = new DisplayListMesh(gl, boxMesh);
		throw new RuntimeException("Not yet implemented !");
	}

	//================================================================================================

	@Override
	public void display()
	{
		
		// display depends on init having assigned staticMesh. It skips super.display, so nothing
		// the parent would draw appears.
		staticMesh.render(gl);
	}

}
