package jjdh.java.resource.loader;

import java.io.InputStream;

import jjdh.java.resource.Loader;

public class ClassObjectLoader extends Loader<Class<?>>
{
	// Members
	protected InternalClassLoader icl;
	
	
	// Constructors
	public ClassObjectLoader()
	{
		super();
		// provider is read only after super() has run. The parent is this class's own loader,
		// which is asked first for every name.
		icl = new InternalClassLoader(provider,getClass().getClassLoader());
	}
	
	// Interface
	@Override
	public Class<?> load(String name)
	{
		// Returns null when the class cannot be found, because getClass catches
		// ClassNotFoundException.
		return icl.getClass(name);
	}
	
	
	// Implementation
	@Override
	protected Class<?> decode(InputStream is) throws Exception
	{
		// Classes are loaded through the InternalClassLoader, so this is never reached.
		throw new RuntimeException("Fatal ClassObjectLoader Error, should never occur !");
	}
}
