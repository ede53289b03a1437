package jjdh.java.resource.loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jjdh.java.resource.ResourceReference;
import jjdh.java.resource.provider.ResourceProvider;

/**
 * Defines classes from bytes served by a ResourceProvider, but only after the parent loader has
 * been asked.
 */
public class InternalClassLoader extends ClassLoader
{
	// Fields
	ResourceProvider provider;
	
	
	// Constructors
	/** @deprecated - InternalClassLoader should be provided with an appropriate parent {@link ClassLoader}. */
	@Deprecated
	public InternalClassLoader(ResourceProvider provider)
	{
		super();
		this.provider = provider;
	}
	
	public InternalClassLoader(ResourceProvider provider, ClassLoader parent)
	{
		// Classes the parent can see are taken from it, not defined from the provider.
		super(parent);
		this.provider = provider;
	}
	
	
	// Interface
	public Class getClass(String qualifiedName)
	{
		// Just load the specified ClassName with our Classloader, which is based on the ResourceProvider.
		
		String binaryName = toBinaryName(qualifiedName);
		
		// Failures print a trace and return null instead of throwing.
		try
		{
			return loadClass(binaryName);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	
	// Implementation
	@Override
	protected Class<?> findClass(String binaryName) throws ClassNotFoundException
	{
		String resourcePath = toResourcePath(binaryName);
		InputStream is = provider.get(resourcePath);
		if (is == null)
			throw new ClassNotFoundException(binaryName);
		byte[] bytecode = asByteArray(is);
		
		// defineClass rejects bytes whose class name differs from binaryName, and rejects a second
		// definition of the same name.
		return defineClass(binaryName,bytecode,0,bytecode.length);
	}
	
	@Override
	protected Class<?> loadClass(String binaryName, boolean shouldResolve) throws ClassNotFoundException
	{
		try
		{
			// Parent-first: super checks already loaded classes and the parent, and calls
			// findClass only when those fail.
			return super.loadClass(binaryName, shouldResolve);
		}
		catch (ClassNotFoundException e)
		{
			System.out.format("Fatal Class Loading error occured:%n");
			e.printStackTrace();
			throw e;
		}
	}
	
	@Override
	protected URL findResource(String name)
	{
		// only for debugging
		System.out.format("findResource(%s)%n", name);
		
		// Returning null leaves resource lookups on this loader to the parent alone.
		return null;
	}
	
	/**
	 * Experimental keyword warning: This method will  tries to load
	 * all Resources (*.class) , we can offer.
	 */
	@Deprecated
	public void preloadAll()
	{
		// Load all Resources (*.class) in our ResourceProvider, ignoring failures.
		for (ResourceReference rref : provider.getRoot().getChildsRecursive(".class"))
		{
			// Failures of any kind, including errors, are swallowed so one bad class does not stop
			// the rest.
			try
			{
				loadClass(toBinaryName(rref.toString()));
			}
			catch (Throwable t)
			{
			}
		}
		System.out.format("preloadAll finished !%n");
		System.out.format("-------------------------%n");
		System.out.format("-------------------------%n");
	}
	
	
	// Static subroutines
	// ----------------------
	protected static byte[] asByteArray(InputStream is)
	{
		// Write all available Bytes to a ByteArrayOutputStream
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] block = new byte[4096];
		int count = 0;
		try (InputStream in = is)
		{
			// Reads until read returns -1. An IOException ends the loop, and the bytes read so far
			// are returned. The stream is closed either way.
			while (count>=0)
			{
				count = is.read(block,0,block.length);
				if (count>=0)
					baos.write(block,0,count);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		byte[] returnValue = baos.toByteArray(); // i assume this is really everytime a new byte[].
		is = null;
		return returnValue;
	}
	
	/** Returns the class binary name. */
	protected static String toBinaryName(String resourceName)
	{
		// Example: "a|b|C.class" becomes "a.b.C". Only a trailing ".class" (6 chars) is cut.
		String returnValue = resourceName.replace("|",".");
		if (returnValue.endsWith(".class"))
			returnValue = returnValue.substring(0,returnValue.length()-6);
		return returnValue;
	}
	
	/**
	 * Example: "a.b.C" becomes "a|b|C.class".
	 */
	protected static String toResourcePath(String binaryName)
	{
		// Returns the path to the resource by substituting all dots by "|"
		return String.format("%s.class",binaryName.replace(".","|"));
	}
}
