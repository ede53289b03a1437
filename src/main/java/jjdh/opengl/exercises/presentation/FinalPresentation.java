/*
 * Builds and runs an OpenGL presentation scene. init sets up the schedulers, a camera node and a
 * root scenegraph, then attaches slides, models, text, a Swing panel texture, an HTML texture with
 * music, fog, terrain, particle effects, a monitor camera, a mirror and a house. Most exhibits in
 * root sit under an OnOffNode and get a marker from createNewTriggerPoint, whose OnOffTrigger
 * subclasses start and stop per-exhibit work on enter and exit. Each frame, display re-applies
 * lights and fog, renders through the camera node, then lets displayMirror render root again from
 * the monitor and mirror cameras into textures.
 */
package jjdh.opengl.exercises.presentation;

import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureIO;

import dh.javax.sound.AudioProxy;
import dh.javax.sound.StandardSoundFacade;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.media.opengl.GL;
import javax.sound.sampled.FloatControl;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import jjdh.java.math.Vector3D;
import jjdh.java.resource.Resources;
import jjdh.opengl.attributes.Face;
import jjdh.opengl.attributes.Light;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.core.Fog;
import jjdh.opengl.core.camera.Camera;
import jjdh.opengl.core.light.DirectionalLight;
import jjdh.opengl.core.light.SpotLight;
import jjdh.opengl.core.texture.HTMLTools;
import jjdh.opengl.core.texture.ImageContent;
import jjdh.opengl.engine.trigger.ITriggerable;
import jjdh.opengl.engine.trigger.OnOffTrigger;
import jjdh.opengl.engine.trigger.ParticleEffectTrigger;
import jjdh.opengl.engine.trigger.TriggerHandler;
import jjdh.opengl.engine.trigger.TriggerPoint;
import jjdh.opengl.exercises.playground.font.TextMesh;
import jjdh.opengl.exercises.playground.scenegraph.TreeViewAction;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.input.ISingularAction;
import jjdh.opengl.input.actions.MoveBackwardAction;
import jjdh.opengl.input.actions.MoveForwardAction;
import jjdh.opengl.input.actions.StrafeLeftAction;
import jjdh.opengl.input.actions.StrafeRightAction;
import jjdh.opengl.input.actions.ToggleSkeletonAction;
import jjdh.opengl.meshes.common.HeightMapMesh;
import jjdh.opengl.meshes.common.Sphere;
import jjdh.opengl.meshes.core.DisplayListMesh;
import jjdh.opengl.meshes.core.Mesh;
import jjdh.opengl.particleEngine.ParticleEffect;
import jjdh.opengl.particleEngine.effects.FireCalculator;
import jjdh.opengl.particleEngine.effects.FireRenderer;
import jjdh.opengl.particleEngine.effects.FountainCalculator;
import jjdh.opengl.particleEngine.effects.FountainRendererWater;
import jjdh.opengl.program.StandardOpenGLProgram;
import jjdh.opengl.scenegraph.simple.common.AWTComponentNode;
import jjdh.opengl.scenegraph.simple.common.BoomEffectNode;
import jjdh.opengl.scenegraph.simple.common.CameraNode;
import jjdh.opengl.scenegraph.simple.common.MD2Node;
import jjdh.opengl.scenegraph.simple.common.SkeletonNode;
import jjdh.opengl.scenegraph.simple.common.SkyboxNode;
import jjdh.opengl.scenegraph.simple.core.ContainerScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.MaterialNode;
import jjdh.opengl.scenegraph.simple.core.MeshNode;
import jjdh.opengl.scenegraph.simple.core.MovementNode;
import jjdh.opengl.scenegraph.simple.core.OnOffNode;
import jjdh.opengl.scenegraph.simple.core.ParticleEffectNode;
import jjdh.opengl.scenegraph.simple.core.RectangleNode;
import jjdh.opengl.scenegraph.simple.core.ScaleNode;
import jjdh.opengl.scenegraph.simple.core.ScenegraphNode;
import jjdh.opengl.scenegraph.simple.core.TextureNode;
import jjdh.opengl.scheduling.GLScheduler;
import jjdh.opengl.scheduling.ScheduledTask;
import jjdh.opengl.scheduling.Scheduler;
import jjdh.opengl.scheduling.SchedulerManager;

public class FinalPresentation extends StandardOpenGLProgram {
	/**
	 * Scheduler obtained from the system's SchedulerManager; the fog toggle, the Swing texture
	 * refresh and the earth spin are queued on it.
	 */
	protected GLScheduler glScheduler;

	/**
	 * Update scheduler created in initCommonAttributes; trigger callbacks use it for text
	 * rotation, the volume cycle, mirror updates and the delayed welcome sound.
	 */
	protected Scheduler updateScheduler;

	protected CameraNode cameraNode;

	protected ContainerScenegraphNode root;

	protected TriggerHandler triggerHandler;

	/**
	 * Marker subtree (textured spinning sphere) that every trigger point in this class reuses as
	 * its visible marker, so one node is placed at many positions.
	 */
	protected ScenegraphNode triggerEarthNode;

	protected ScenegraphNode triggerFootballNode;

	/**
	 * Slide overlay attached after the camera; also bound to input keys through addActions.
	 */
	protected SlideContainerNode slides;

	protected Material defaultMaterial;

	protected Fog fog;

	/**
	 * Order matters: initCommonAttributes must run first because later steps use cameraNode, root
	 * and both schedulers, and initTriggerPoints must run before any createNewTriggerPoint call
	 * because those calls add triggerEarthNode to the scene.
	 */
	public void init(SystemContext systemContext) {
		super.init(systemContext);

		this.initCommonAttributes();

		this.initTriggerPoints();

		this.initLights();

		this.initSkybox();

		this.initSlides();
		// A collection is requested after each memory-heavy step (slides, models, HTML rendering,
		// house textures).
		System.gc();

		this.initMD2s(systemContext);
		System.gc();

		this.initText();

		this.initTreeView();

		this.initSwing(systemContext);

		this.initMuppetShow();
		System.gc();

		this.initFog();

		this.initHeightMap();

		this.initParticleEffects();

		this.initCameraMonitor();

		this.initMirror();

		this.initHouse();
		System.gc();

		System.out.format("Big Init finished !%n");

		// Runs last so the delayed greeting is scheduled only after the whole scene is built.
		this.playWelcomeSound();
	}

	public void display() {
		super.display();

		// Every registered light is re-applied at the start of each frame, before anything is
		// rendered through the camera.
		this.lightMap.applyAll(this.gl);

		// Fog state is read from the static flag that the F key toggles; when fog is on, the clear
		// uses the fog color, so the background matches the fog.
		if (Fog.isEnabled()) {
			Fog.enable(this.gl);
			this.fog.clearToFogColor(this.gl);
		} else {
			Fog.disable(this.gl);
		}

		this.cameraNode.render(this.gl);

		// Runs after the main render, so the offscreen monitor and mirror pictures update the
		// textures for a later frame.
		this.displayMirror();
	}

	protected void initCommonAttributes() {
		SchedulerManager schedulerManager = this.context.getSchedulerManager();

		this.glScheduler = schedulerManager.getGLScheduler();

		this.updateScheduler = schedulerManager.createUpdateScheduler();

		// Wraps the program's main camera; its after-camera and after-rotation groups are where
		// overlays and the skybox are attached.
		this.cameraNode = new CameraNode(this.getCamera());

		this.root = new ContainerScenegraphNode();

		// The skeleton view is built over root and toggled with E; it is attached after the camera
		// like the slides.
		SkeletonNode skeletonNode = new SkeletonNode(this.root);

		this.inputListener.bindAction(KeyEvent.VK_E, new ToggleSkeletonAction(
				skeletonNode));

		this.cameraNode.getAfterCamera().add(skeletonNode);
	}

	protected void initLights() {
		this.gl.glEnable(GL.GL_LIGHTING);

		// FIXME this disable the usage of colors, because a standard lighting
		// with standard Material is applied !
		this.gl.glDisable(GL.GL_COLOR_MATERIAL);

		// Clears lights already in the map so repeated calls do not stack duplicate lights.
		this.lightMap.disposeAll(this.gl);

		DirectionalLight dirLight = new DirectionalLight();
		Light light = new Light();
		// A grey directional light shining along (-1,-1,-1) gives the scene its base lighting.
		light.setAmbientAndDiffuse(0.6f, 0.6f, 0.6f, 1f);
		dirLight.setLight(light);
		dirLight.setDirection(-1, -1, -1);

		this.lightMap.put(this.gl, dirLight);

		// red Spot light
		SpotLight spotLight = new SpotLight();
		Light light2 = new Light();
		light2.setAmbientAndDiffuse(0.5f, 0, 0, 1);
		spotLight.setLight(light2);
		// The red spot light is placed near the Muppet Show panel at z -330 and points down -Z.
		spotLight.setPosition(188, -2 + 0, -336, 0);
		spotLight.setDirection(0, 0, -1);
		this.lightMap.put(this.gl, spotLight);

		this.lightMap.applyAll(this.gl);
	}

	protected void initTriggerPoints() {
		// The handler follows the main camera's handler, so trigger points react to where the
		// viewer is.
		this.triggerHandler = new TriggerHandler(this.context, this.camera
				.getHandler());

		// texture earth
		MeshNode world = new MeshNode(new Sphere(1f, 10, 10));

		MovementNode trigger = new MovementNode();
		// Sets the starting angle to 0 around the Y axis; index 0 of getRotation is the angle that
		// the task below advances.
		trigger.setRotation(0, 0, 1, 0);
		trigger.add(world);

		this.glScheduler.scheduleAtFixedRate(20, new Runnable() {
			public void run() {
				// Wraps the angle before adding 10, so it never grows without bound; for example
				// 365 becomes 5, then 15.
				if (trigger.getRotation()[0] > 360) {
					trigger.getRotation()[0] %= 360;
				}
				trigger.getRotation()[0] += 10;
			}
		});

		TextureNode earthTextureNode = new TextureNode(
				Resources.textureLoader.load("earth.jpg"));
		// The same spinning node goes under both the earth and the football texture, so both
		// markers turn together.
		earthTextureNode.add(trigger);

		this.triggerEarthNode = earthTextureNode;

		// texture football
		TextureNode footballTextureNode = new TextureNode(
				Resources.textureLoader.load("football.png"));
		footballTextureNode.add(trigger);

		this.triggerFootballNode = footballTextureNode;
	}

	/**
	 * Convenience overload that never adds the boom effect.
	 */
	protected void createNewTriggerPoint(ScenegraphNode scenegraphNode,
			ITriggerable event, float... position) {
		this.createNewTriggerPoint(scenegraphNode, event, false, position);
	}

	/**
	 * Position needs at least three values; it is read by index and also turned into the trigger's
	 * Vector3D.
	 */
	protected void createNewTriggerPoint(ScenegraphNode scenegraphNode,
			ITriggerable event, boolean boom, float... position) {
		// root
		MovementNode rootNode = new MovementNode(position[0] - 1, position[1]
				- 1, position[2] - 1, scenegraphNode);
		// A fresh dark material is made per trigger and the same instance is passed to the
		// TriggerPoint below.
		Material material = new Material();
		material.setEmission(0f, 0f, 0f, 1);
		material.setColor(0.1f, 0.1f, 0.1f, 1f);
		MaterialNode materialNode = new MaterialNode(material);
		materialNode.add(rootNode);

		// optional boom
		BoomEffectNode boomEffectNode = null;
		if (boom) {
			boomEffectNode = new BoomEffectNode();
			// The boom sits one unit above the marker, tilted around X by a random angle of 20 to
			// 69 degrees with a random sign, e.g. nextInt 15 with false gives +35.
			MovementNode boomPlace = new MovementNode(0, 1, 0, boomEffectNode);

			Random random = new Random();
			boomPlace.setRotation((20 + random.nextInt(50))
					* (random.nextBoolean() ? -1 : 1), 1, 0, 0);

			rootNode.add(boomPlace);
		}

		this.root.add(materialNode);

		// Registers the trigger with a value of 30 and a boom node that stays null unless boom was
		// requested.
		this.triggerHandler.addTrigger(new TriggerPoint(event, this.context,
				material, new Vector3D(position), 30, boomEffectNode));
	}

	protected void initSlides() {
		this.slides = new SlideContainerNode(this);
		this.slides.addActions(this.inputListener);

		// Loads sixteen slides in order; for i = 3 the format yields
		// "jjdh|opengl|data|html|slide|img3.jpg", using the '|'-separated resource paths found
		// throughout this class.
		for (int i = 0; i < 16; i++) {
			String file = String.format("%s%d%s", "jjdh|opengl|data|html|slide|"
					+ "img", i, ".jpg");

			System.out.format("Loading slide %d%n", i);
			BufferedImage image = Resources.imageLoader.load(file);
			this.slides.addSlide(image);
		}

		this.cameraNode.getAfterCamera().add(this.slides);
	}

	protected void initSkybox() {
		// The skybox goes into the camera node's after-rotation group instead of root.
		SkyboxNode skyboxNode = new SkyboxNode(this.gl, "skybox|waterworld1|");
		this.cameraNode.getAfterRotation().add(skyboxNode);
	}

	protected void initMD2s(final SystemContext systemContext) {
		MD2Node bobaFett = new MD2Node(systemContext, "tv|bobafett|bobafett.md2",
				"tv|bobafett|blue.png");
		MD2Node samurai = new MD2Node(systemContext, "samurai|samurai");

		MD2Node teletubby = new MD2Node(systemContext, "tv|teletubby|"
				+ "teletubby.md2", "tv|teletubby|tinkywinky.png");

		// All three models share one OnOffNode, placed 14 units apart along X at z -60, so a
		// single trigger switches them together.
		OnOffNode onOffMovementNode = new OnOffNode();
		onOffMovementNode.add(new MovementNode(14, 0, -60, bobaFett));
		onOffMovementNode.add(new MovementNode(0, 0, -60, teletubby));
		onOffMovementNode.add(new MovementNode(-14, 0, -60, samurai));

		this.root.add(onOffMovementNode);

		// Trigger at (0,0,-30), halfway between the origin and the models.
		this.createNewTriggerPoint(this.triggerEarthNode, new OnOffTrigger(
				onOffMovementNode), 0, 0, -30);
	}

	protected void initText() {
		float x = 130;
		float y = 2;
		float z = -65;

		// Font loaded from resources; TextMesh builds a mesh for the title at size 4.
		Font font = Resources.fontLoader.load("johnnie.ttf");

		TextMesh text = new TextMesh(font, 4f, "Mount Brannock");

		final Material material = new Material();
		material.setFace(new Face(true, true));
		material.setColor(0.9f, 0.1f, 0.2f, 1f);
		text.setMaterial(material);

		// The text mesh is compiled into a display list before being put into the scene.
		DisplayListMesh displayListMesh = new DisplayListMesh(this.gl, text);

		MeshNode textNode = new MeshNode(displayListMesh);

		// rotating title text
		final MovementNode position = new MovementNode(x, y + 2.5f, z, textNode);
		final OnOffNode onOffNode = new OnOffNode(position);
		this.root.add(onOffNode);

		this.createNewTriggerPoint(this.triggerEarthNode, new OnOffTrigger(
				onOffNode) {
			protected ScheduledTask task;

			@Override
			public void enter() {
				super.enter();

				// While the viewer is inside the trigger, the title turns 0.6 degrees around -Y on
				// each tick of the update scheduler.
				this.task = FinalPresentation.this.updateScheduler
						.scheduleAtFixedRate(60, new Runnable() {
							public void run() {
								position.rotate(0.6f, 0, -1, 0);
							}
						});
			}

			@Override
			public void exit() {
				super.exit();

				// Checks for null because exit may come before any enter has scheduled a task.
				if (this.task != null) {
					this.task.cancel(false);
				}
			}
		}, x, y, z);
	}

	protected void initTreeView() {
		this.inputListener.bindAction(KeyEvent.VK_T, new TreeViewAction(
				this.cameraNode));
	}

	/**
	 * Shows a small Swing frame and mirrors it into the scene as a texture on a 10 by 10
	 * rectangle.
	 */
	protected void initSwing(final SystemContext systemContext) {
		final float posX = 138;
		final float posY = 8;
		final float posZ = -120;

		final AWTComponentNode scenegraphPanel = new AWTComponentNode(
				systemContext);
		JPanel panel = new JPanel();

		// button
		final JButton button = new JButton("<html><h3>Klick</h3> me !<html>");
		button.addActionListener(new ActionListener() {
			// Starts false, so the first click sets WHITE and the second sets BLUE, then
			// alternating.
			boolean blue = false;

			public void actionPerformed(ActionEvent event) {
				button.setBackground(this.blue ? Color.BLUE : Color.WHITE);

				this.blue = !this.blue;

				button.repaint();

				// texture updaten
				scenegraphPanel.updateTexture();
			}
		});
		panel.add(button);

		// label
		JLabel label = new JLabel();

		BufferedImage image = Resources.imageLoader.load("atari.png");
		label.setIcon(new ImageIcon(image.getScaledInstance(128, 128,
				Image.SCALE_SMOOTH)));
		label
				.setText("<html>This is a label<br>with a image and<br><h1>HTML</h1> text !</html>");

		panel.add(label);

		final JFrame frame = new JFrame();

		Dimension dimension = new Dimension(256, 256);

		frame.setPreferredSize(dimension);
		frame.setSize(dimension);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.add(panel);
		// Sized 256 by 256 and not resizable, so the captured texture keeps a fixed size.
		frame.pack();
		frame.setResizable(false);
		frame.setLocation(500, 20);

		RectangleNode rectangleNode = new RectangleNode(10f, 10f, 1, 1);

		// The frame must be set on the node before getTexture is read for the TextureNode.
		scenegraphPanel.setComponent(frame);
		TextureNode textureNode = new TextureNode(scenegraphPanel.getTexture());
		textureNode.add(rectangleNode);

		// Material Node
		final Material material = new Material();
		// Full emission keeps the panel texture bright regardless of scene lighting.
		material.setEmission(1, 1, 1, 1);
		MaterialNode materialNode = new MaterialNode(material, textureNode);

		// The panel is placed 5 lower and left and 15 further along -Z than the trigger at (138,
		// 8, -120).
		MovementNode position = new MovementNode(posX - 5, posY - 5, posZ - 15,
				materialNode);
		OnOffNode onOffNode = new OnOffNode(position);

		this.root.add(onOffNode);

		this.createNewTriggerPoint(this.triggerEarthNode, new OnOffTrigger(
				onOffNode) {
			@Override
			public void enter() {
				try {
					super.enter();

					// Showing the frame takes focus, so focus is requested back on the system
					// frame to keep keyboard input there.
					frame.setVisible(true);
					systemContext.getFrame().requestFocus();

					// The texture refresh is queued on the GL scheduler rather than run on the
					// calling thread.
					FinalPresentation.this.glScheduler.execute(new Runnable() {
						public void run() {
							scenegraphPanel.updateTexture();
						}
					});
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}

			@Override
			public void exit() {
				super.exit();
				frame.setVisible(false);
			}
		}, posX, posY, posZ);
	}

	protected void initMuppetShow() {
		float posX = 185;
		float posY = 13;
		float posZ = -330;

		// An HTML page is rendered to an image, then turned into the texture for a 20 by 20
		// rectangle.
		BufferedImage bufferedImage = HTMLTools.toImage("jjdh|opengl|data|html|Muppet Show.html");
		ImageContent imageContent = new ImageContent(bufferedImage);

		// texture
		TextureNode textureNode = new TextureNode(imageContent.getTexture());
		textureNode.add(new RectangleNode(20, 20, 1, 1));

		// Material
		Material material = new Material();
		material.setEmission(1, 1, 1, 1);

		MaterialNode materialNode = new MaterialNode(material, textureNode);
		// Offset by (-10,-10,-20) from the trigger at (185,13,-330), near the red spot light.
		MovementNode position = new MovementNode(posX - 10, posY - 10,
				posZ - 20, materialNode);
		OnOffNode onOffNode = new OnOffNode(position);

		this.root.add(onOffNode);

		this.createNewTriggerPoint(this.triggerEarthNode, new OnOffTrigger(
				onOffNode) {
			protected AudioProxy audioProxy;

			ScheduledTask volumeChange;

			@Override
			public void enter() {
				super.enter();

				// audio
				this.audioProxy = StandardSoundFacade.getInstance()
						.stream("muppetshow|theme.ogg");

				this.volumeChange = FinalPresentation.this.updateScheduler
						.scheduleAtFixedRate(1, TimeUnit.SECONDS,
								new Runnable() {
									// Initialised when the Runnable is created, which happens
									// after audioProxy was assigned just above.
									protected FloatControl volume = audioProxy
											.getVolumeControl();

									protected int index;

									public void run() {
										// Index runs 1, 2, 3, 0, 1, ... one step per second, so
										// the volume is at maximum for three seconds and silent
										// for the fourth.
										this.index++;

										if (this.index >= 4) {
											this.index = 0;
										}

										this.volume
												.setValue(this.index == 0 ? 0
														: this.volume.getMaximum());

										System.out.format("Volume = %s%n",
												this.volume);
									}
								});
			}

			@Override
			public void exit() {
				super.exit();
				this.audioProxy.stop();

				// Cancelled with interruption allowed, unlike the other tasks in this class.
				this.volumeChange.cancel(true);
			}
		}, posX, posY, posZ);
	}

	/**
	 * @return a GREY material
	 */
	public MaterialNode getDefaultMaterialNode(ScenegraphNode... children) {
		// One grey material with no emission and no specular is created lazily; every returned
		// MaterialNode shares it.
		if (this.defaultMaterial == null) {
			this.defaultMaterial = new Material();
			this.defaultMaterial.setColor(0.8f, 0.8f, 0.8f, 1f);
			this.defaultMaterial.setEmission(0f, 0f, 0f, 0f);

			this.defaultMaterial.getLight().setSpecular(0f, 0f, 0f, 0f);
		}

		return new MaterialNode(this.defaultMaterial, children);
	}

	protected void initFog() {
		this.fog = new Fog();

		this.fog.setFogColor(0.5f, 0.5f, 0.5f, 1);
		// GL_EXP2 mode uses the density, while the start and end values only affect OpenGL's
		// linear fog mode.
		this.fog.setFogStart(7);
		this.fog.setFogEnd(200);
		this.fog.setFogDensity(0.01f);
		this.fog.setFogHint(GL.GL_NICEST);
		this.fog.setFogMode(GL.GL_EXP2);

		this.fog.apply(this.gl);

		this.inputListener.bindAction(KeyEvent.VK_F, new ISingularAction() {
			public void execute() {
				// The toggle runs on the GL scheduler; when turning fog off it also clears to the
				// fog color.
				FinalPresentation.this.glScheduler.execute(new Runnable() {
					public void run() {
						if (Fog.isEnabled()) {
							Fog.disable(FinalPresentation.this.gl);
							FinalPresentation.this.fog
									.clearToFogColor(FinalPresentation.this.gl);
						} else {
							Fog.enable(FinalPresentation.this.gl);
						}
					}
				});
			}

			public String getDescription() {
				return "toggle FOG";
			}
		});
	}

	protected void initHeightMap() {
		// Height map
		BufferedImage heightMapImage = Resources.imageLoader
				.load("heightmap|terrain_heightmap_small_plateau.jpg");
		Texture texture = Resources.textureLoader
				.load("heightmap|terrain_combined.jpg");

		System.out.format("heightMapImage %s%n", heightMapImage);
		System.out.format("texture %s%n", texture);

		// The height image drives the terrain shape and the combined texture covers it; the mesh
		// is lowered to y -30 under the shared grey material.
		Mesh heightMap = new HeightMapMesh(heightMapImage, texture,
				new HeightMapMesh.HeightMapConfiguration(4f, 0.25f, -4f), false);

		MeshNode meshNode = new MeshNode(heightMap);
		MovementNode movementNode = new MovementNode(0, -30, 0, meshNode);
		this.root.add(this.getDefaultMaterialNode(movementNode));
	}

	@SuppressWarnings("unchecked")
	protected void initParticleEffects() {
		// Dragons breach fire
		float[] particleScale = { 4, 6, 2 };
		ParticleEffect particleEngine = new ParticleEffect(
				new FireCalculator(new Vector3D(0, 0, 0),
						new Vector3D(0, 0.9f, 0), 1, 7), new FireRenderer(
						Resources.textureLoader.load("fire2_grey.png"),
						particleScale));

		MovementNode particlePositionNode = new MovementNode(124, -7, -50,
				new ParticleEffectNode(particleEngine));
		OnOffNode onOffNode = new OnOffNode(particlePositionNode);
		this.root.add(onOffNode);

		// The fire sits at (124,-7,-50), but its trigger is at (50,5,-10).
		this.createNewTriggerPoint(this.triggerEarthNode,
				new ParticleEffectTrigger(onOffNode, this.context,
						particleEngine), 50f, 5f, -10f);

		// Dragons breach water
		ParticleEffect fountainEngine = new ParticleEffect(
				new FountainCalculator(new Vector3D(0, 0, 0), 0.23f,
						new Vector3D(0, -0.01f, 0), 600, 13, 120),
				new FountainRendererWater(Resources.textureLoader
						.load("fire2_grey.png"), new float[] { 1, 1, 1 }));

		// init the rain effect
		fountainEngine.step();

		MovementNode particlePositionNode2 = new MovementNode(220, -30, -36,
				new ParticleEffectNode(fountainEngine));
		OnOffNode onOffNode2 = new OnOffNode(particlePositionNode2);

		this.root.add(onOffNode2);

		// The fountain at (220,-30,-36) is triggered from (102,5,-4).
		this.createNewTriggerPoint(this.triggerEarthNode,
				new ParticleEffectTrigger(onOffNode2, this.context,
						fountainEngine), 102f, 5f, -4f);
	}

	/*
	 * Monitor Camera
	 */
	protected Camera camera2;

	/**
	 * Frame counter shared by the monitor and the mirror in displayMirror; it is only incremented
	 * while one of them is on.
	 */
	protected int displayCounter;

	/**
	 * Set by the monitor trigger; displayMirror only renders from camera2 while this is true.
	 */
	protected boolean monitorOn;

	/**
	 * Texture node whose texture displayMirror replaces with camera2's latest picture.
	 */
	protected TextureNode monitorTexture;

	protected void initCameraMonitor() {
		// Translation
		this.camera2 = new Camera("Monitor Camera");
		// The monitor camera starts at (-150,-70,100) with a rotation of (45,0,0), away from the
		// main camera.
		this.camera2.getHandler().setPosition(-150, -70, 100);
		this.camera2.getHandler().setRotation(45, 0, 0);

		// binds some movement keys
		this.inputListener.bindAction(KeyEvent.VK_UP, new MoveForwardAction(
				this.camera2));
		this.inputListener.bindAction(KeyEvent.VK_DOWN, new MoveBackwardAction(
				this.camera2));
		this.inputListener.bindAction(KeyEvent.VK_LEFT, new StrafeLeftAction(
				this.camera2));
		this.inputListener.bindAction(KeyEvent.VK_RIGHT, new StrafeRightAction(
				this.camera2));

		// Starts with an empty 2D texture object until displayMirror sets the first picture.
		this.monitorTexture = new TextureNode(TextureIO.newTexture(
				GL.GL_TEXTURE_2D));
		RectangleNode rectangleNode = new RectangleNode(30, 30, 1, 1);
		this.monitorTexture.add(rectangleNode);

		Material material = new Material();
		material.setEmission(1, 1, 1, 1);
		MaterialNode materialNode = new MaterialNode(material,
				this.monitorTexture);

		// Both monitors wrap the same MaterialNode, so they show the same picture from two
		// placements and tilts.
		MovementNode monitor1 = new MovementNode(35, 15, -30, materialNode);
		monitor1.rotate(30, 1, -1, 0);

		MovementNode monitor2 = new MovementNode(-35, 15, -30, materialNode);
		monitor2.rotate(-30, 1, 0, 0);
		monitor2.rotate(-30, 0, 1, 0);

		ContainerScenegraphNode container = new ContainerScenegraphNode();
		container.addAll(monitor1, monitor2);

		OnOffNode onOffNode = new OnOffNode(container);
		this.root.add(onOffNode);

		this.createNewTriggerPoint(this.triggerEarthNode, new OnOffTrigger(
				onOffNode) {
			@Override
			public void enter() {
				super.enter();
				FinalPresentation.this.monitorOn = true;
			}

			@Override
			public void exit() {
				super.exit();
				FinalPresentation.this.monitorOn = false;
			}
		}, 0f, 0f, 30f);

		// C turns the monitor camera 90 degrees around Y each press.
		this.inputListener.bindAction(KeyEvent.VK_C, new ISingularAction() {
			public void execute() {
				FinalPresentation.this.camera2.getHandler()
						.changeYRotation(90);
			}

			public String getDescription() {
				return "turn camera by 90 degree";
			}
		});
	}

	/*
	 * MIRROR
	 */
	protected Camera mirrorCamera;

	/**
	 * Texture node that displayMirror fills with mirrorCamera's latest picture.
	 */
	protected TextureNode mirrorTexture;

	protected boolean mirrorOn;

	/**
	 * Point used both as the mirror camera's position and as the target in updateMirror's angle
	 * calculation.
	 */
	protected Vector3D mirrorPosition;

	protected void initMirror() {
		// Translation
		this.mirrorCamera = new Camera();

		this.mirrorPosition = new Vector3D(-165, -14, 255);
		float[] position = this.mirrorPosition.getData();

		this.mirrorCamera.getHandler().setPosition(position[0], position[1],
				position[2]);

		// setup a rectangle to render the mirror
		this.mirrorTexture = new TextureNode(TextureIO.newTexture(
				GL.GL_TEXTURE_2D));
		RectangleNode rectangleNode = new RectangleNode(20, 20, 1, 1);
		this.mirrorTexture.add(rectangleNode);

		Material material = new Material();
		// Half emission, with the glass overlay added on top of the mirror picture.
		material.setEmission(0.5f, 0.5f, 0.5f, 0.5f);
		MaterialNode materialNode = new MaterialNode(material,
				this.mirrorTexture);

		MovementNode onOffSensitivePosition = new MovementNode(160, 9, -255,
				materialNode);

		// add a glass rectangle
		TextureNode mirrorGlassTexture = new TextureNode(
				Resources.textureLoader.load("glass.png"));
		RectangleNode glass = new RectangleNode(20, 20, 1, 1) {
			@Override
			public void render(GL gl) {
				gl.glDisable(GL.GL_DEPTH_TEST);
				gl.glEnable(GL.GL_BLEND);
				gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);
				super.render(gl);
				gl.glEnable(GL.GL_DEPTH_TEST);
				gl.glDisable(GL.GL_BLEND);
				gl.glDisable(GL.GL_TEXTURE_2D);
			}
		};
		mirrorGlassTexture.add(glass);
		onOffSensitivePosition.add(mirrorGlassTexture);

		OnOffNode onOff = new OnOffNode(onOffSensitivePosition);
		this.root.add(onOff);

		this.createNewTriggerPoint(this.triggerEarthNode,
				new OnOffTrigger(onOff) {
					protected ScheduledTask task;

					@Override
					public void enter() {
						// The mirror angle update is scheduled before super.enter and mirrorOn are
						// set.
						this.task = FinalPresentation.this.updateScheduler
								.scheduleAtFixedRate(20, new Runnable() {
									public void run() {
										FinalPresentation.this.updateMirror();
									}
								});

						super.enter();
						FinalPresentation.this.mirrorOn = true;
					}

					@Override
					public void exit() {
						super.exit();
						FinalPresentation.this.mirrorOn = false;
						this.task.cancel(false);
					}
				}, 160f, 9f, -225f);
	}

	protected void initHouse() {
		Material material = new Material();
		material.setColor(0.8f, 0.8f, 0.8f, 1f);

		// Base of the house; the y offset is -0.25 times 7.5, which is -1.875.
		MovementNode tMovementNode = new MovementNode(92, -0.25f * 7.5f, -170);

		MaterialNode quadSubtree = new MaterialNode(material, tMovementNode) {
			Face face = new Face(true, true);

			@Override
			public void render(GL gl) {
				// Applies the face setting only around this subtree and undoes it afterward.
				this.face.apply(gl);
				super.render(gl);
				this.face.unApply(gl);
			}
		};

		// brick01 texture
		RectangleNode face1 = new RectangleNode(6, 2, 6, 2, true);
		MovementNode wall1 = new MovementNode(0, 0, -2, face1);

		MovementNode brickWallRotation = new MovementNode();
		brickWallRotation.rotate(90, 0, 1, 0);
		brickWallRotation.add(new RectangleNode(2, 2, 2, 2, true));

		MovementNode wall2 = new MovementNode(6, 0, 0, brickWallRotation);

		RectangleNode wall3Face = new RectangleNode(2, 2, 2, 2, true);

		MovementNode wall3Rotation = new MovementNode();
		wall3Rotation.rotate(90, 0, 1, 0);
		wall3Rotation.add(wall3Face);

		// wall3Face is reused under several parents, so the same rectangle is drawn in each of
		// those placements.
		MovementNode wall3 = new MovementNode(0, 0, -2, wall3Face);
		MovementNode wall4 = new MovementNode(2, 0, 0, wall3Rotation);

		MovementNode brickCube = new MovementNode(4, 2, 0, wall3Face,
				wall3Rotation, wall3, wall4);

		// Repeat wrapping on both axes lets brick coordinates up to 6 tile the image.
		Texture brick01Texture = Resources.textureLoader.load("brick01.jpg");
		brick01Texture.setTexParameteri(GL.GL_TEXTURE_WRAP_S,
				GL.GL_REPEAT);
		brick01Texture.setTexParameteri(GL.GL_TEXTURE_WRAP_T,
				GL.GL_REPEAT);

		TextureNode textureNode = new TextureNode(brick01Texture, face1, wall1,
				brickWallRotation, wall2, brickCube);

		LeafScenegraphNode brickFaces = new LeafScenegraphNode() {
			@Override
			public void render(GL gl) {
				super.render(gl);

				// Four triangles join the base corners (0,0,0), (4,0,0), (4,0,-2) and (0,0,-2) to
				// the apex (2,1.5,-1), forming a wood roof.
				gl.glBegin(GL.GL_TRIANGLES);

				gl.glTexCoord2f(2, 2);
				gl.glVertex3f(2, 1.5f, -1);

				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(0, 0, 0);

				gl.glTexCoord2f(4, 0);
				gl.glVertex3f(4, 0, 0);

				gl.glTexCoord2f(1, 2);
				gl.glVertex3f(2, 1.5f, -1);

				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(4, 0, 0);

				gl.glTexCoord2f(2, 0);
				gl.glVertex3f(4, 0, -2);

				gl.glTexCoord2f(2, 2);

				gl.glVertex3f(2, 1.5f, -1);

				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(4, 0, -2);

				gl.glTexCoord2f(4, 0);
				gl.glVertex3f(0, 0, -2);

				gl.glTexCoord2f(1, 2);
				gl.glVertex3f(2, 1.5f, -1);

				gl.glTexCoord2f(0, 0);
				gl.glVertex3f(0, 0, -2);

				gl.glTexCoord2f(2, 0);
				gl.glVertex3f(0, 0, 0);

				gl.glEnd();

			}

		};

		LeafScenegraphNode redFan = new LeafScenegraphNode() {
			@Override
			public void render(GL gl) {
				super.render(gl);

				// The fan starts at the apex (1,4,-1) and visits the 2 by 2 base corners,
				// returning to (0,0,0) to close the fourth triangle.
				gl.glBegin(GL.GL_TRIANGLE_FAN);

				gl.glVertex3f(1, 4, -1);

				gl.glVertex3f(0, 0, 0);

				gl.glVertex3f(2, 0, 0);

				gl.glVertex3f(2, 0, -2);

				gl.glVertex3f(0, 0, -2);

				gl.glVertex3f(0, 0, 0);

				gl.glEnd();
			}
		};

		Material redRoofMaterial = new Material();
		redRoofMaterial.setColor(0.7f, 0, 0, 1);
		// Red ambient, diffuse and specular values make the roof keep its red color under
		// lighting.
		redRoofMaterial.getLight().setAmbient(0.3f, 0f, 0f, 1f);
		redRoofMaterial.getLight().setDiffuse(0.7f, 0f, 0f, 1f);
		redRoofMaterial.getLight().setSpecular(0.5f, 0f, 0f, 1f);
		MaterialNode materialNode = new MaterialNode(redRoofMaterial, redFan);

		MovementNode redRoof = new MovementNode(4, 4, 0, materialNode);

		MovementNode middleRoofPart = new MovementNode(0, 2, 0, brickFaces);
		Texture woodTexture = Resources.textureLoader.load("woodtile2.gif");
		woodTexture.setTexParameteri(GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
		woodTexture.setTexParameteri(GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);

		TextureNode middleRoofTexture = new TextureNode(woodTexture,
				middleRoofPart);

		tMovementNode.addAll(textureNode, middleRoofTexture, redRoof);

		Sphere sphere = new Sphere(0.6f, 10, 10);
		MeshNode sphereNode = new MeshNode(sphere);
		TextureNode sphereTextureNode = new TextureNode(Resources.textureLoader
				.load("bluety.jpg"), sphereNode);

		Material sphereMaterial = new Material();
		sphereMaterial.setColor(0.8f, 0, 0, 0.5f);
		MaterialNode sphereMaterialNode = new MaterialNode(sphereMaterial,
				sphereTextureNode) {
			@Override
			public void render(GL gl) {
				// Blending is on and depth writes are off while the half-transparent sphere
				// renders, so it does not hide what is drawn after it; both are restored
				// afterward.
				gl.glEnable(GL.GL_BLEND);
				gl.glDepthMask(false);

				super.render(gl);

				gl.glDepthMask(true);
				gl.glDisable(GL.GL_BLEND);
			}
		};

		MovementNode transparentSphere = new MovementNode(94, -0.5f, -169,
				sphereMaterialNode);

		// The whole house and the sphere are doubled in size, which also doubles their
		// translations.
		ScaleNode scale = new ScaleNode(2, 2, 2, quadSubtree, transparentSphere);

		this.root.addAll(scale);
	}

	/**
	 * Points the mirror camera so it looks back along the line to the viewer.
	 */
	protected void updateMirror() {
		Vector3D eyePosition = this.camera.getHandler().getPosition();

		Vector3D distance = new Vector3D(eyePosition, this.mirrorPosition);
		// Only the length of the vector between eye and mirror is used, so its direction does not
		// matter here.
		float radius = distance.getLength();

		float y = this.mirrorPosition.getY() - eyePosition.getY();
		float x = this.mirrorPosition.getX() - eyePosition.getX();

		// Distances below 0.1 are raised to 0.1 so the asin divisions stay finite; at zero
		// distance x and y are also 0 and both angles come out 0.
		if (radius < 0.1f && radius >= 0) {
			radius = 0.1f;
		}

		// Since the radius is never below |x| or |y|, asin stays within range; for example an eye
		// 10 units along -X from the mirror gives x = 10, asin(1) = 90 degrees, and a yaw of -90
		// after the -180 shift.
		float pitch = (float) Math.toDegrees(Math.asin(y / radius));
		float yaw = (float) Math.toDegrees(Math.asin(x / radius));
		this.mirrorCamera.getHandler()
				.setRotation(pitch, yaw - 180, 0);
	}

	public void displayMirror() {
		// The counter only moves while a view is on; after the fifth increment every frame renders
		// root at 512 by 512. With both on, the counter advances twice per frame.
		if (this.monitorOn && ++this.displayCounter > 4) {
			this.camera2.takePicture(this.gl, this.root, true, 512, 512);

			// The new picture replaces the texture shown on both monitor rectangles.
			this.monitorTexture.setTexture(this.camera2.getPicture());
		}

		if (this.mirrorOn && ++this.displayCounter > 4) {
			this.mirrorCamera.takePicture(this.gl, this.root, true, 512, 512);

			this.mirrorTexture.setTexture(this.mirrorCamera.getPicture());
		}
	}

	public void playWelcomeSound() {
		// welcome
		this.updateScheduler.scheduleOnce(5, TimeUnit.SECONDS, new Runnable() {
			public void run() {
				StandardSoundFacade.getInstance().stream("hallo-erstmal.ogg");
			}
		});
	}
}
