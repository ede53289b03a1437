/*
 * Combines a 3-unit box and an MD2 model with a yellow material into one display-list mesh.
 * display renders that mesh every frame and does not call the parent's display.
 */
package jjdh.opengl.exercises.sheet09;

import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.Box;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task23 extends StandardOpenGLProgram
{

	protected Mesh staticMesh;

	//================================================================================================

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		Mesh boxMesh = new Box(3, 3, 3);
		Mesh mesh = Resources.md2Loader.load("monster|gargoyle");
		Material material = new Material();
		// RGB (1, 1, 0.1) is nearly pure yellow. The material is attached before the display-list
		// mesh is built from the model.
		material.setColor(1, 1, 0.1f);
		mesh.setMaterial(material);
		staticMesh = new DisplayListMesh(gl, boxMesh, mesh);
	}

	//================================================================================================

	@Override
	public void display()
	{
		staticMesh.render(gl);
	}

}
