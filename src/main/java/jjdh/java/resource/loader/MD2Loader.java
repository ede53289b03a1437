/*
 * Loads an MD2 mesh together with its texture: the texture is loaded first and kept in a field,
 * and decode builds the mesh from the stream with it.
 */
package jjdh.java.resource.loader;

import com.sun.opengl.util.texture.Texture;

import java.io.InputStream;

import jjdh.java.resource.Loader;
import jjdh.java.resource.Resources;

public class MD2Loader extends Loader<MD2Mesh>
{
	// Fields
	protected Texture texture;
	
	// Constructors
	public MD2Loader(String namespace)
	{
		super(namespace);
	}
	
	public MD2Loader()
	{
		super();
	}
	
	
	// Interface
	@Override
	public final MD2Mesh load(String name)
	{
		return load(name + ".md2", name + ".png");
	}
	
	public final MD2Mesh load(String md2Name, String pngName)
	{
		this.texture = Resources.textureLoader.load(resolve(pngName));
		
		return super.load(md2Name);
	}
	
	
	// Implementation
	@Override
	protected MD2Mesh decode(InputStream is) throws Exception
	{
		MD2Mesh ret = null;
		try
		{
			// Any failure while building the mesh is printed and yields null rather than an
			// exception.
			ret = new MD2Mesh(is, texture);
		}
		catch(Throwable tx)
		{
			tx.printStackTrace();
		}

		return ret;
	}

}
