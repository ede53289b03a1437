/*
 * Builds a textured, drawable mesh from an MD2 stream. consumeStream parses the header, skin
 * names, texture coordinates, triangles and every keyframe, and fills the texture buffer once. The
 * constructor then starts from a new list built from the first keyframe, writes it into the vertex
 * buffer and sets up the draw job. Callers can animate by replacing or editing the current vertex
 * list and calling updateVertexBuffer, which rewrites the vertex buffer in the same per-triangle
 * order as the texture buffer.
 */
package jjdh.java.resource.loader;

import com.sun.opengl.util.texture.Texture;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.media.opengl.GL;

import jjdh.java.math.Vector3D;
import jjdh.opengl.engine.buffers.BufferTask;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.TriangleBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public class MD2Mesh extends VertexArrayMesh
{
	// Consts
	protected static final float DEFAULT_SCALE_FACTOR = 0.5f;
	
	// Members
	protected List<String> keyframeNames;
	/**
	 * Maps each frame name to its vertex positions; a repeated frame name replaces the earlier
	 * entry here while keyframeNames keeps both.
	 */
	protected Map<String,List<Vector3D>> keyframeMap;
	protected List<Vector3D> vertices;
	
	private short[][] triangleVertices;
	private VertexBuffer vertexBuffer;
	
	
	// Constructors
	public MD2Mesh(InputStream input, Texture texture) throws Throwable
	{
		// Order matters: consumeStream fills triangleVertices and allocates vertexBuffer,
		// updateVertexBuffer needs vertices, and initJob needs the triangles and, for the normals,
		// the filled vertex buffer.
		consumeStream(input);
		// Throws IndexOutOfBoundsException when the stream has no frames; the current vertices are
		// new Vector3D objects made from the first keyframe's, in a new list.
		vertices = deepCopy(getKeyframe(keyframeNames.get(0)));
		updateVertexBuffer();
		initJob(texture);
		job.compile();
	}

	public static List<Vector3D> deepCopy(List<Vector3D> source)
	{
		List<Vector3D> ret = new ArrayList<Vector3D>(source.size());
		for(Vector3D v : source)
		{
			ret.add(new Vector3D(v));
		}
		return ret;
	}
	
	
	// Interface
	public List<String> getKeyframeNames()
	{
		return keyframeNames;
	}
	
	public List<Vector3D> getKeyframe(String name)
	{
		return keyframeMap.get(name);
	}
	
	public List<Vector3D> getVertices() {
		return vertices;
	}

	public void setVertices(List<Vector3D> vertices) {
		this.vertices = vertices;
	}

	public void updateVertexBuffer()
	{
		// Writes three vertices per triangle, looked up by the stored indices, so the list must
		// cover indices up to numVertices-1. The order 2,1,0 matches the texture coordinates
		// written in consumeStream, keeping slot k of both buffers on the same corner.
		int triangles = triangleVertices.length;
		vertexBuffer.rewind();
		for(int triangle = 0; triangle < triangles; triangle++)
		{
			for(int vcn = 2; vcn >= 0; vcn--)
			{
				Vector3D vertex = vertices.get(triangleVertices[triangle][vcn]);
				vertexBuffer.put( vertex.getData() );
			}
		}
	}

	// Implementation
	protected void consumeStream(InputStream input) throws Throwable
	{
		MD2InputStream mis = new MD2InputStream(input);
		// MD2 header
		@SuppressWarnings("unused")
		String ident = mis.readString(4);
		@SuppressWarnings("unused")
		int version = mis.readInt();
		// The header is 4 identifier bytes then sixteen little-endian ints. Reading assumes skins,
		// texture coordinates, triangles and frames follow one another in that order, so only the
		// counts, the skin size and the skin and texture coordinate offsets are used.
		int skinWidth = mis.readInt();
		int skinHeight = mis.readInt();
		@SuppressWarnings("unused")
		int frameSize = mis.readInt();
		
		int numSkins = mis.readInt();
		int numVertices = mis.readInt();
		int numTexCoords = mis.readInt();
		int numTriangles = mis.readInt();
		@SuppressWarnings("unused")
		int numGlCommands = mis.readInt();
		int numFrames = mis.readInt();
		
		int offsetSkins = mis.readInt();
		int offsetTexCoords = mis.readInt();
		@SuppressWarnings("unused")
		int offsetTriangles = mis.readInt();
		@SuppressWarnings("unused")
		int offsetFrames = mis.readInt();
		@SuppressWarnings("unused")
		int offsetGlCommands = mis.readInt();
		@SuppressWarnings("unused")
		int offsetEnd = mis.readInt();
		
		keyframeNames = new ArrayList<String>();
		keyframeMap = new HashMap<String,List<Vector3D>>();
		
		// The skin section spans offsetTexCoords - offsetSkins bytes and whatever is left after
		// the names is skipped: a 128-byte section holding a.pcx and b.pcx leaves 128 - 6 - 6 =
		// 116; a non-positive rest skips nothing.
		int totalNameLength = offsetTexCoords - offsetSkins;
		for (int i=0; i<numSkins; i++)
		{
			// read each skin name and subtract its length and terminator
			totalNameLength -= mis.readString().length() + 1;
		}
		mis.skip(totalNameLength);
		
		// read the texture coordinates, normalized by the skin size
		List<float[]> texCoordList = new ArrayList<float[]>();
		for (int i=0; i<numTexCoords; i++)
		{
			float[] texCoord = new float[2];
			// Dividing by the skin size normalizes coordinates: s = 128 on a 256-wide skin gives
			// 0.5.
			texCoord[0] = (float)mis.readShort() / skinWidth;
			texCoord[1] = (float)mis.readShort() / skinHeight;
			texCoordList.add(texCoord);
		}
		float[][] texCoords = texCoordList.toArray(new float[texCoordList.size()][]);
		
		// --- Read triangles: three vertex indices followed by three texCoord indices
		
		List<short[]> vertexIndexList = new ArrayList<short[]>();
		List<short[]> texIndexList = new ArrayList<short[]>();
		for (int i=0; i<numTriangles; i++)
		{
			short[] vertexIndices = new short[3];
			vertexIndices[0] = mis.readShort();
			vertexIndices[1] = mis.readShort();
			vertexIndices[2] = mis.readShort();
			
			short[] texIndices = new short[3];
			texIndices[0] = mis.readShort();
			texIndices[1] = mis.readShort();
			texIndices[2] = mis.readShort();
			
			for (int k=0; k<3; k++)
			{
				// Checking here keeps the later lookups into the texture coordinate array and the
				// vertex lists in range; any bad index ends loading with IOException.
				if (vertexIndices[k] < 0 || vertexIndices[k] >= numVertices)
					throw new IOException("MD2 triangle vertex index out of range: " + vertexIndices[k]);
				if (texIndices[k] < 0 || texIndices[k] >= texCoords.length)
					throw new IOException("MD2 triangle texCoord index out of range: " + texIndices[k]);
			}
			
			vertexIndexList.add(vertexIndices);
			texIndexList.add(texIndices);
		}
		triangleVertices = vertexIndexList.toArray(new short[vertexIndexList.size()][]);
		short[][] triangleTexIndices = texIndexList.toArray(new short[texIndexList.size()][]);
		
		// Get some TriangleCount
		final int bufferSize = (numTriangles * 3);
		
		// allocate BufferTaskResources !
		vertexBuffer = job.createVertexBuffer(bufferSize);
		// Triangles share no slots: triangle t owns entries 3t to 3t+2 of both buffers, and its
		// texture coordinates go in reversed corner order, which flips the winding relative to the
		// file.
		final TextureBuffer textureBuffer = job.createTextureBuffer(bufferSize);
		
		// Go through each triangle and find out location
		// of each vertex and associated texCoordinates
		
		for (int i=0; i<numTriangles; i++)
			for (int cvert = 2; cvert>=0; cvert--)
				textureBuffer.put(texCoords[triangleTexIndices[i][cvert]]);
		
		// Now we read through every frame
		for (int i=0; i<numFrames; i++)
		{
			// Keyframe : read in one NextKeyFrame
			List<Vector3D> keyframe = new ArrayList<Vector3D>();
			
			// Read FrameScale
			float dx1 = mis.readFloat();
			float dx2 = mis.readFloat();
			float dx3 = mis.readFloat();
			// Scale and translation are rearranged so the file's x, y, z become the mesh's z, x,
			// y; the vertex bytes below are rearranged the same way, so each axis meets its own
			// file component.
			final Vector3D scale = new Vector3D(dx2, dx3, dx1);

			// Read FrameTranslation
			float tx1 = mis.readFloat();
			float tx2 = mis.readFloat();
			float tx3 = mis.readFloat();
			final Vector3D translate = new Vector3D(tx2,tx3,tx1);
			
			// Read FrameName
			String frameName = mis.readString();
			
			// skip remaining 15 - len(frameName) bytes.
            mis.skip(15 - frameName.length());

            // The name field is 16 bytes: a 4-character name plus its terminator uses 5, and the
            // skip above takes the remaining 11.
            keyframeNames.add(frameName);
            
            // --- Read and assimilate vertices
            
            for (int j=0; j<numVertices; j++)
            {
                // get the new vertexcoord
                float px2 = mis.read();
                float px1 = mis.read();
                // Each vertex is three unsigned bytes and a normal index; read returns -1 at end
                // of stream, which the check turns into EOFException.
                float px3 = mis.read();

                // skip the normal index
                int normalIndex = mis.read();
                if (px1 < 0 || px2 < 0 || px3 < 0 || normalIndex < 0)
                    throw new EOFException("Unexpected end of MD2 stream");

                // create vector
                final Vector3D vertex = new Vector3D(px1, px3, px2);

                // scale and translate the vector.
                vertex.multScale(scale);
                vertex.add(translate);
                // DEFAULT_SCALE_FACTOR halves every coordinate after the per-frame scale and
                // translation.
                vertex.multiply(DEFAULT_SCALE_FACTOR);

                // add vector to framelegde.
                keyframe.add(vertex);
            }

            // --- Finished reading vertices
            keyframeMap.put(keyframeNames.get(i), keyframe);
        }
		System.out.format("Loaded MD2 from stream, %d Bytes read.%n", mis.getByteCount() );
		System.out.format("The MD2 has %d different states:%s%n", keyframeNames.size(),keyframeNames);
	}
	
	
	protected void initJob(Texture texture)
	{
		job.enableAutomaticNormals(true);
		// Triangle t uses buffer slots 3t, 3t+1 and 3t+2, matching how consumeStream and
		// updateVertexBuffer lay out vertices and texture coordinates; normals are left to the
		// job.
		int triangleCount = triangleVertices.length;
		
		// create a triangleBuffer
		final TriangleBuffer indices = job.createTriangleBuffer(triangleCount,GL.GL_TRIANGLES);
		
		for (int triangle=0; triangle < triangleCount; triangle++)
		{
			indices.putTriangle(triangle*3+0,triangle*3+1,triangle*3+2);
		}
		
		// With a texture, drawing is wrapped in a task that enables and binds it around the
		// triangle draw and disables it afterwards; without one, the triangle buffer is added as
		// the task itself and draws untextured.
		if (texture!=null)
		{
			System.out.format("Texture loaded: %s (%d * %d)%n",texture,texture.getWidth(),texture.getHeight());
			job.addTask(new BufferTask()
			{
				@Override
				public void execute(GL gl)
				{
					texture.enable();
					texture.bind();
					indices.draw(gl,indices.getGLMode());
					texture.disable();
				}
			});
		}
		else
		{
			// this standard
			job.addTask(indices);
		}
		
		// there is no need to call job.compile() here
	}
}
