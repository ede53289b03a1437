/*
 * Animates an MD2 mesh by cycling through its keyframes on an update scheduler, and draws it. A
 * local Runnable, scheduled from the constructor, moves the mesh vertices toward one keyframe
 * after another and raises the changed flag. render uses the flag to refresh the mesh's vertex
 * buffer only after such a change, then draws the mesh.
 */
package jjdh.opengl.scenegraph.simple.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.media.opengl.GL;

import jjdh.java.math.LinearInterpolation;
import jjdh.java.math.Vector3D;
import jjdh.java.resource.Resources;
import jjdh.java.resource.loader.MD2Mesh;
import jjdh.opengl.initialization.SystemContext;
import jjdh.opengl.scenegraph.simple.core.LeafScenegraphNode;

public class MD2Node extends LeafScenegraphNode {
	protected MD2Mesh md2Mesh;
	/**
	 * Set by the animation task after each tick and cleared by render, so the buffer is refreshed
	 * at most once per render call.
	 */
	protected boolean changed;

	public MD2Node(SystemContext context, String modelname) {
		this(context, Resources.md2Loader.load(modelname));
	}

	public MD2Node(SystemContext context, String modelname, String skinname) {
		this(context, Resources.md2Loader.load(modelname, skinname));
	}

	public MD2Node(SystemContext context, MD2Mesh md2Mesh) {
		this.md2Mesh = md2Mesh;
		changed = true;

		double renderFPS = context.getRenderFPS();
		// interpolates the mesh vertices towards the next keyframe, cycling through all keyframes
		class MyRunnable implements Runnable {
			protected List<Vector3D> deltas;
			/**
			 * Any value of zero or below works here: the first tick goes straight to picking a
			 * keyframe.
			 */
			protected int counter = -10;
			protected Iterator<String> keyframeIterator = null;

			public MyRunnable() {
				deltas = new ArrayList<Vector3D>();
				// One delta per mesh vertex; each keyframe must have at least as many vertices as
				// the mesh, since index i is read from it.
				for (int i = 0; i < md2Mesh.getVertices().size(); i++)
					deltas.add(i, new Vector3D());
				counter = -10;
				keyframeIterator = null;
			}

			public void run() {
				List<Vector3D> vertices = md2Mesh.getVertices();

				if (counter > 0)
					counter--;
				else {
					// Restarting the iterator once it runs out loops the animation back to the
					// first keyframe name.
					if ((keyframeIterator == null) || !keyframeIterator.hasNext())
						keyframeIterator = md2Mesh.getKeyframeNames().iterator();

					// The same deltas, a quarter of the way each, are added on four ticks in a row
					// (counter 3, 2, 1, 0) before the next keyframe is picked.
					counter = 3;

					String keyframeName = keyframeIterator.next();
					List<Vector3D> keyframe = md2Mesh.getKeyframe(keyframeName);

					for (int i = 0; i < vertices.size(); i++) {
						// Deltas start from the current positions, so each keyframe is approached
						// from wherever the previous one left the vertices.
						deltas.set(i, LinearInterpolation.getDelta(vertices.get(i), keyframe.get(i), counter + 1));
					}
				}

				for (int i = 0; i < vertices.size(); i++)
					vertices.get(i).add(deltas.get(i));

				changed = true;
			}
		}

		// Scheduling happens in the constructor, so the animation starts as soon as the node
		// exists, before its first render.
		context.getSchedulerManager().createUpdateScheduler()
				.scheduleWithFixedDelay(renderFPS / 3, new MyRunnable());
	}

	public void render(GL gl) {
		if (changed) {
			// Skips the buffer refresh on frames where no animation tick has happened since the
			// last render.
			md2Mesh.updateVertexBuffer();
			changed = false;
		}
		md2Mesh.render(gl);
	}
}
