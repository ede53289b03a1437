/*
 * Builds a small scenegraph and draws it, including a rectangle textured with a live picture of
 * the same graph. init adds a yellow box, a copy of its faces moved to the left and a randomly
 * recolored copy moved to the right, sets up a second camera moved by the arrow keys, and starts
 * two rotation tasks. It also prints the nodes and opens a tree view of the graph. display takes a
 * picture with the second camera every fourth frame, puts it on the rectangle's texture and
 * renders the root.
 */
package jjdh.opengl.exercises.playground.scenegraph;

import com.sun.opengl.util.texture.TextureIO;

import dh.java.util.collection.Factory;

import java.awt.event.KeyEvent;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.media.opengl.GL;

import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.input.actions.MoveBackwardAction;
import jjdh.opengl.input.actions.MoveForwardAction;
import jjdh.opengl.input.actions.StrafeLeftAction;
import jjdh.opengl.input.actions.StrafeRightAction;
import jjdh.opengl.program.StandardOpenGLProgram;
import jjdh.opengl.scenegraph.simple.common.BoxNode;
import jjdh.opengl.scenegraph.simple.common.SkeletonNode;
import jjdh.opengl.scenegraph.simple.core.ColorNode;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.MovementNode;
import jjdh.opengl.scenegraph.simple.core.Quad;
import jjdh.opengl.scenegraph.simple.core.RectangleNode;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.TextureNode;
import jjdh.opengl.scenegraph.simple.core.Vertex;
import jjdh.opengl.scheduling.Scheduler;

public class SimpleDemo extends StandardOpenGLProgram
{
	/**
	 * The root is used both for the normal render and for the second camera's picture.
	 */
	protected ContainerScenegraphNode root;
	protected Random random;
	private Camera camera2;
	/**
	 * Counts display calls since the last picture was taken.
	 */
	private int frameCount;
	private TextureNode textureNode;
	private BoxNode box;

	@Override
	public void init(final SystemContext context)
	{
		this.gl.glDisable(GL.GL_LIGHTING);
		this.gl.glEnable(GL.GL_COLOR_MATERIAL);

		// The box builds its vertices and quads through these factories.
		final Factory<Vertex> vertexFactory = new Factory<Vertex>()
		{
			@Override
			public Vertex create()
			{
				return new Vertex();
			}
		};

		final Factory<Quad> quadFactory = new Factory<Quad>()
		{
			@Override
			public Quad create()
			{
				return new Quad();
			}
		};

		this.root = new ContainerScenegraphNode();

		this.random = new Random();

		this.box = new BoxNode(5, 5, 5, vertexFactory, quadFactory);
		this.root.add(new ColorNode(1f, 1f, 0f, this.box));

		final MovementNode labelNode = new MovementNode();
		labelNode.setName("<html>This may look like a box, but<br>technical it's just a container !</html>");
		labelNode.setPosition(-6, 0, 0);
		// The box's own child nodes are added here, so the same objects sit under both the box and
		// this node and are drawn again 6 units to the left.
		for (final ScenegraphNode child : this.box.getChilds())
		{
			labelNode.add(child);
		}

		this.root.add(labelNode);

		final MovementNode moveRight = new MovementNode();
		moveRight.setName("Another faked Box");
		moveRight.setPosition(6, 0, 0);

		// Each face is wrapped in a ColorNode with a random color, so this copy differs in color
		// from the yellow box.
		for (final ScenegraphNode child : this.box.getChilds())
		{
			moveRight.add(new ColorNode(this.random.nextFloat(), this.random.nextFloat(), this.random
					.nextFloat(), child));
		}

		this.root.add(new SkeletonNode(moveRight));

		final MovementNode quadMovement = new MovementNode();

		// The box must have at least five children here, or get(4) throws
		// IndexOutOfBoundsException.
		moveRight.insert(quadMovement, moveRight.getChilds().get(4));

		/*
		 * Dynamic Texture Part
		 */
		final MovementNode textureHolder = new MovementNode();
		// Lifts the textured rectangle 5 units above the origin.
		textureHolder.move(0f, 5f, 0f);

		this.camera2 = new Camera();
		this.camera2.getHandler().setPosition(0, -5, -35);
		this.camera2.getHandler().setRotation(0, 0, 0);

		this.inputListener.bindAction(KeyEvent.VK_UP, new MoveForwardAction(this.camera2));
		this.inputListener.bindAction(KeyEvent.VK_DOWN, new MoveBackwardAction(this.camera2));

		this.inputListener.bindAction(KeyEvent.VK_LEFT, new StrafeLeftAction(this.camera2));
		this.inputListener.bindAction(KeyEvent.VK_RIGHT, new StrafeRightAction(this.camera2));

		// The texture starts empty; display later replaces it with the second camera's picture.
		this.textureNode = new TextureNode(TextureIO.newTexture(GL.GL_TEXTURE_2D));
		this.textureNode.add(new RectangleNode(8, 8, 1, 1));

		textureHolder.add(this.textureNode);
		this.root.add(textureHolder);

		/*
		 * Rotation Scheduler
		 */
		final Scheduler scheduler = this.context.getSchedulerManager().createUpdateScheduler();
		// moveRight is rotated every 20 ms and quadMovement every 50 ms, so the two turn at
		// separate paces.
		scheduler.scheduleWithFixedDelay(20, TimeUnit.MILLISECONDS, new Runnable()
		{
			@Override
			public void run()
			{
				moveRight.rotate(1f, 1f, 0f, 0f);
			}
		});

		scheduler.scheduleWithFixedDelay(50, TimeUnit.MILLISECONDS, new Runnable()
		{
			@Override
			public void run()
			{
				quadMovement.rotate(2f, 0f, 0f, 1f);
			}
		});

		for (final ScenegraphNode sceneNode : this.root)
		{
			System.out.println(sceneNode);
		}

		// Opens a Swing window that shows the graph as a tree.
		new TreeViewAction(this.root).execute();

	}

	@Override
	public void display()
	{
		// The counter goes 1, 2, 3, 4; at 4 it exceeds 3, a picture is taken and it resets, so a
		// picture is taken on every fourth call.
		if (++this.frameCount > 3)
		{
			// Transparent black is the clear color of the picture only; the program's own comes
			// back after it.
			this.gl.glClearColor(0f, 0f, 0f, 0f);
			// The root also holds the textured rectangle, so each picture shows the texture from
			// the previous picture.
			this.camera2.takePicture(this.gl, this.root, true, this.context.getDrawable().getWidth(), this.context
					.getDrawable().getHeight());
			this.gl.glClearColor(0.07F, 0.17F, 0.32F, 1);
			this.textureNode.setTexture(this.camera2.getPicture());
			this.frameCount = 0;
		}

		this.root.render(this.gl);
	}
}
