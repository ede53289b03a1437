/*
 * Checks generated normals. Each mesh kind (height map, divided box, MD2) must get exactly one
 * normal buffer free of NaN. A triangle strip's normals must come from its own triangles, and
 * animating an MD2 mesh must not add buffers.
 */
package jjdh.opengl.engine.buffers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.image.BufferedImage;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import jjdh.java.resource.Resources;
import jjdh.java.resource.loader.MD2Mesh;
import jjdh.opengl.meshes.common.DividedBox;
import jjdh.opengl.meshes.common.HeightMapMesh;

/**
 * The meshes hand out their jobs from an initializer of an anonymous subclass.
 */
class NormalGeneratorTest {

	/**
	 * The instance initializer runs after MD2Mesh's constructor has set job, so the list receives
	 * the finished job. The mesh itself is returned so callers can animate it.
	 */
	static MD2Mesh md2(List<VertexArrayJob> jobs) throws Throwable {
		return new MD2Mesh(Resources.class.getResourceAsStream("/jjdh/opengl/data/md2/monster/gargoyle.md2"), null) {
			{
				jobs.add(job);
			}
		};
	}

	/**
	 * Keeps only the NormalBuffer entries among the job's buffers.
	 */
	static List<NormalBuffer> normals(VertexArrayJob job) {
		return job.buffers.stream().filter(buffer -> buffer instanceof NormalBuffer).map(buffer -> (NormalBuffer) buffer)
				.collect(Collectors.toList());
	}

	@Test
	void meshesGetFiniteNormals() throws Throwable {
		List<VertexArrayJob> jobs = new ArrayList<VertexArrayJob>();
		BufferedImage heightMap = Resources.imageLoader.load("heightmap|terrain_heightmap_small.jpg");
		new HeightMapMesh(heightMap, null, new HeightMapMesh.HeightMapConfiguration(3f, 0.2f, -3f), false) {
			{
				jobs.add(job);
			}
		};
		new DividedBox(2, 3, 4, 2) {
			{
				jobs.add(job);
			}
		};
		md2(jobs);
		// mesh indexes jobs in the order added: 0 height map, 1 divided box, 2 MD2. That index
		// appears in failure messages.
		for (int mesh = 0; mesh < jobs.size(); mesh++) {
			List<NormalBuffer> normals = normals(jobs.get(mesh));
			assertEquals(1, normals.size());
			// Checks every float up to the buffer's capacity, three per vertex.
			for (int i = 0; i < normals.get(0).buffer.capacity(); i++) {
				assertFalse(Float.isNaN(normals.get(0).buffer.get(i)), "mesh " + mesh + ", normal value " + i);
			}
		}
	}

	@Test
	void stripNormalsComeFromTheirOwnTriangles() {
		VertexArrayJob job = new VertexArrayJob();
		VertexBuffer vertices = job.createVertexBuffer(5);
		// put appends x, y and z, so vertices 0 to 4 are (0,0,0), (0,1,1), (1,0,0), (1,1,0) and
		// (2,0,0).
		vertices.put(0, 0, 0);
		vertices.put(0, 1, 1);
		vertices.put(1, 0, 0);
		vertices.put(1, 1, 0);
		vertices.put(2, 0, 0);
		job.enableAutomaticNormals(true);
		TriangleBuffer strip = job.createTriangleBuffer(3, 5);
		strip.putTriangle(0, 1, 2);
		// In a strip each further index forms a triangle with the two before it, giving (1, 2, 3)
		// and then (2, 3, 4).
		strip.putTriangle(3);
		strip.putTriangle(4);
		job.compile();
		// The last vertex lies only in the third triangle, (2, 3, 4), which is flat in z = 0.
		FloatBuffer normals = normals(job).get(0).buffer;
		// Vertex 4's normal is floats 12 to 14. The first triangle rises in z, so any mixing with
		// it would tilt this normal off the z axis; abs accepts either direction.
		assertEquals(0f, normals.get(12));
		assertEquals(0f, normals.get(13));
		assertEquals(1f, Math.abs(normals.get(14)));
	}

	@Test
	void md2AnimationKeepsItsBuffers() throws Throwable {
		List<VertexArrayJob> jobs = new ArrayList<VertexArrayJob>();
		MD2Mesh mesh = md2(jobs);
		int buffers = jobs.get(0).buffers.size();
		for (int i = 0; i < 100; i++) {
			// Each call re-animates the frame. The buffer count must stay the same over all 100
			// calls.
			mesh.updateVertexBuffer();
		}
		assertEquals(buffers, jobs.get(0).buffers.size());
	}
}
