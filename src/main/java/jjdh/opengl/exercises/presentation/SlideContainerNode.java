/*
 * Shows one image slide at a time as a screen-fixed rectangle, drawn over the scene. Each added
 * image becomes a textured, fully emissive rectangle wrapped in a WrapperNode child, and
 * currentIndex picks which child render draws. The O and L keys step forward and back through the
 * slides, and P toggles between a small and a big placement. The chosen Vector3D supplies screen X
 * and Y plus a scale, which are applied to the wrapper just before each draw.
 */
package jjdh.opengl.exercises.presentation;

import com.sun.opengl.util.texture.TextureIO;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.media.opengl.GL;

import jjdh.java.math.Vector3D;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.input.JoglInputListener;
import jjdh.opengl.program.StandardOpenGLProgram;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.MaterialNode;
import jjdh.opengl.scenegraph.simple.core.MovementNode;
import jjdh.opengl.scenegraph.simple.core.RectangleNode;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.TextureNode;

public class SlideContainerNode extends ContainerScenegraphNode {

	protected static final float Z = -40;

	/**
	 * Places the slide at (7, -14) with scale 0.7; it is used at start and whenever the slide is
	 * toggled back to small.
	 */
	protected final Vector3D smallRect = new Vector3D(7, -14, 0.7f);

	protected final Vector3D bigRect = new Vector3D(-12, -12, 2.5f);

	/**
	 * rectangle data at current location. X and Y specify the position with respect to the screen and Z is the scaling factor.
	 */
	protected Vector3D currentRect;

	protected boolean isBig;

	protected StandardOpenGLProgram program;

	protected int currentIndex;

	/**
	 * Stays null until the first slide is added, so render needs at least one slide.
	 */
	protected WrapperNode currentNode = null;

	public SlideContainerNode(StandardOpenGLProgram program) {
		this.program = program;
		currentIndex = 0;
		currentRect = smallRect;
		isBig = false;
	}

	protected void updateNode() {
		// Must follow every change of currentIndex or of the child list, because render draws this
		// cached node and not childs directly.
		currentNode = (WrapperNode) (childs.get(currentIndex));
	}

	public SlideContainerNode(StandardOpenGLProgram program, BufferedImage... imageSlides) {
		this(program);
		addSlides(imageSlides);
	}

	public void addActions(JoglInputListener inputListener) {
		inputListener.bindAction(KeyEvent.VK_O, new ISingularAction() {

			public void execute() {
				// Wraps forward: with three slides, index 2 becomes 0.
				currentIndex = (currentIndex + 1) % childs.size();
				updateNode();
			}

			public String getDescription() {
				return "Moves to the next slide.";
			}
		});

		inputListener.bindAction(KeyEvent.VK_L, new ISingularAction() {

			public void execute() {
				currentIndex--;
				if (currentIndex < 0) {
					currentIndex = childs.size() - 1;
				}
				updateNode();
			}

			public String getDescription() {
				return "Moves to the previous slide.";
			}
		});

		inputListener.bindAction(KeyEvent.VK_P, new ISingularAction() {

			public void execute() {
				// Picks the rectangle from the old isBig value and only then flips the flag, so
				// the two stay in step.
				currentRect = isBig ? smallRect : bigRect;
				isBig = !isBig;
			}

			public String getDescription() {
				return "Makes the current slide big or small.";
			}
		});
	}

	@Override
	public void render(GL gl) {
		gl.glPushMatrix();
		// Resetting to identity places the slide in eye space, so camera movement does not shift
		// it. The surrounding push and pop restore the scene's matrix.
		gl.glLoadIdentity();

		// Without depth testing, the slide draws over whatever geometry was already rendered this
		// frame.
		gl.glDisable(GL.GL_DEPTH_TEST);

		currentNode.update(currentRect);
		currentNode.render(gl);

		gl.glEnable(GL.GL_DEPTH_TEST);

		gl.glPopMatrix();
	}

	protected void addSlides(BufferedImage... imageSlides) {
		for (BufferedImage image : imageSlides) {
			addSlide(image);
		}
	}

	protected void addSlide(BufferedImage image) {
		add(new WrapperNode(loadSlide(image)));
		updateNode();
	}

	/**
	 * Creates a slide displaying the given image with maximum emission.
	 * 
	 * @param slideImage
	 *            the image to load
	 * @return the node rendering the slide
	 */
	protected ScenegraphNode loadSlide(BufferedImage slideImage) {
		TextureNode textureNode = new TextureNode(TextureIO.newTexture(slideImage, true));
		textureNode.add(new RectangleNode(10, 10, 1, 1));
		Material material = new Material();
		material.setEmission(1, 1, 1, 1);
		return new MaterialNode(material, textureNode);
	}

	protected class WrapperNode extends LeafScenegraphNode {

		protected MovementNode movementNode = new MovementNode();

		WrapperNode(ScenegraphNode slideNode) {
			movementNode.add(slideNode);
		}

		public void update(Vector3D currentRect) {
			movementNode.setPosition(currentRect.getX(), currentRect.getY(), Z);
			// Both X and Y are scaled by the vector's Z component, and a Z scale of 0 flattens the
			// slide onto its plane.
			movementNode.setScale(currentRect.getZ(), currentRect.getZ(), 0);
		}

		@Override
		public void render(GL gl) {
			movementNode.render(gl);
		}

	}
}
