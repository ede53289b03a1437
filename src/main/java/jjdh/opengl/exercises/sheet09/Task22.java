/*
 * Draws a sky box that turns with the camera but never moves with it, then a cube whose texture
 * coordinates are generated as a reflection map on S, T and R. init loads six face textures, wraps
 * the sky box in a display list and configures TexGen. display renders the sky box with only the
 * camera rotation applied, then adds the camera position before the parent's display, the lights
 * and the cube.
 */
package jjdh.opengl.exercises.sheet09;

import com.sun.opengl.util.texture.Texture;

import java.util.List;

import javax.media.opengl.GL;

import jjdh.java.resource.Resources;
import jjdh.opengl.engine.buffers.TexGen;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.meshes.common.MultiTextureBox;
import jjdh.opengl.meshes.common.NewSkyBox;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.program.StandardOpenGLProgram;

public class Task22 extends StandardOpenGLProgram
{
	private Mesh		skyBoxMesh;
	private TexGen		gen;
	private List<Texture>	textures2;
	private MultiTextureBox mbox;

	//================================================================================================

	@Override
	public void init(SystemContext context)
	{
		super.init(context);
		textures2 = Resources.textureLoader.loadSeveral("skybox|waterworld1|");
		// With a six-slot array, toArray fills that array in place when the list holds six or
		// fewer textures; a longer list yields a new array.
		Texture[] textures = textures2.toArray(new Texture[6]);
		mbox = new NewSkyBox(-100, -100, -100, textures);
		mbox.move(50, 50, 50);
		this.skyBoxMesh = new DisplayListMesh(gl, mbox);

		mbox = new MultiTextureBox(5, 5, 5, textures);
		
		Resources.cubeMapTextureLoader.loadSeveral("skybox|waterworld1|");

		gen = new TexGen();
		TexGen.Parameter param = new TexGen.Parameter(GL.GL_REFLECTION_MAP, null);
		gen.setParameters(GL.GL_S, param);
		gen.setParameters(GL.GL_T, param);
		gen.setParameters(GL.GL_R, param);
	}

	//================================================================================================

	@Override
	public void display()
	{
		
		// Only the rotation is applied before the sky box is drawn, so the box stays centred on
		// the viewer and seems infinitely far away. The camera position is applied afterwards for
		// the rest of the scene.
		gl.glLoadIdentity();
		camera.getHandler().applyRotation(gl);
		skyBoxMesh.render(gl);
		camera.getHandler().applyPosition(gl);
		super.display();
		lightMap.applyAll(gl);
		
		// Cube-map texturing and coordinate generation are switched on only around the cube and
		// switched off again, so meshes drawn later do not pick up generated coordinates.
		gl.glEnable(GL.GL_TEXTURE_CUBE_MAP);
		gen.enable(gl);
		glut.glutSolidCube(4.0f);
		gen.disable(gl);
		gl.glDisable(GL.GL_TEXTURE_CUBE_MAP);
	}

}
