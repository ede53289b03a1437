/*
 * Builds smooth per-vertex normals. When active and given a VertexBuffer, init maps each vertex
 * index to a Vector3D, shared by all indices at an equal point; putNormal adds each face normal
 * into its corners' vectors, and getResult normalizes the sums into a NormalBuffer. While
 * inactive, putNormal calls are ignored.
 */
package jjdh.opengl.engine.buffers;

import java.util.HashMap;

import jjdh.java.math.Point3D;
import jjdh.java.math.Vector3D;

public class NormalGenerator
{
	protected boolean isActive;
	protected VertexBuffer vertices;
	protected HashMap<Integer, Vector3D> normals;
	
	public NormalGenerator()
	{
		setActive(false);
	}
	
	public void setActive(boolean b)
	{
		isActive = b;
		if(isActive)
			init();
		else
		{
			normals = null;
			vertices = null;
		}
	}


	public boolean isActive()
	{
		return isActive;
	}

	public void setVertexBuffer(VertexBuffer vertices)
	{
		this.vertices = vertices;
		init();
	}

	protected void init()
	{
		if(isActive && vertices != null)
		{
			// Sized at four thirds of the vertex count so the default 0.75 load factor avoids
			// rehashing; 300 vertices give an initial capacity of 400.
			int size = (vertices.capacity() * 4) / 3;
			normals = new HashMap<>(size);
			// vertices at the same position share one normal
			HashMap<Point3D, Integer> points = new HashMap<>();
			for(int i = 0; i < vertices.capacity(); i++)
			{
				Point3D p = vertices.get(i);
				// A repeated position reuses the same Vector3D object, so face normals added
				// through either index end up in one sum.
				if(points.containsKey(p))
					normals.put(i, normals.get(points.get(p)));
				else
				{
					points.put(p, i);
					normals.put(i, new Vector3D());
				}
			}
		}
	}

	public void putNormal(int i0, int i1, int i2)
	{
		if(!isActive)
			return;
		Vector3D normal = calculateNormal(i0, i1, i2);
		normals.get(i0).add(normal);
		normals.get(i1).add(normal);
		normals.get(i2).add(normal);
	}

	public void putNormal(int i0, int i1, int i2, int i3)
	{
		if(!isActive)
			return;
		Vector3D normal = new Vector3D();
		normal.add(calculateNormal(i0, i1, i2));
		normal.add(calculateNormal(i1, i2, i3));
		// A quad's two triangle normals are summed and normalized before being added, so it
		// contributes a single direction to each corner.
		normal.normalize();
		normals.get(i0).add(normal);
		normals.get(i1).add(normal);
		normals.get(i2).add(normal);
		normals.get(i3).add(normal);
	}

	protected Vector3D calculateNormal(int i0, int i1, int i2)
	{
		return Vector3D.getNormal(vertices.get(i0), vertices.get(i1), vertices.get(i2));
	}

	public NormalBuffer getResult()
	{
		NormalBuffer result = new NormalBuffer(vertices.capacity());
		for(Vector3D vec : normals.values())
			vec.normalize();
		// Filled in vertex index order so normal i lines up with vertex i.
		for(int i = 0; i < vertices.capacity(); i++)
			result.put((normals.get(i)).getData());
		return result;
	}

}
