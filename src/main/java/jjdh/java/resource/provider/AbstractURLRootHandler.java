/*
 * Base for handlers identified by one URL: subclasses set it and list their resources, while
 * equality, hashing and text all derive from that URL.
 */
package jjdh.java.resource.provider;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import jjdh.java.resource.ResourceReference;

public abstract class AbstractURLRootHandler implements URLRootHandler
{
	// Fields
	protected URL url;
	
	
	// Constructors
	protected AbstractURLRootHandler()
	{
		url = null;
	}

	
	// Interface
	public abstract void addResourceReferences(ResourceReference root);

	@Override
	public void setURL(URL url)
	{
		this.url = url;
	}

	@Override
	public URL getURL()
	{
		return url;
	}
	
	
	// Static subroutines
	protected static URL toURL(File file)
	{
		try
		{
			return file.toURI().toURL();
		}
		catch (MalformedURLException e)
		{
			// Assume any File/Directory can be represented as URL.
			e.printStackTrace();
			throw new RuntimeException("This file cant be parsed as URL.",e);
		}
	}
	
	
	// Default Object implementation
	// -----------------------------
	@Override
	public String toString()
	{
		return String.format("URLRootHandler (%s)", url);
	}
	
	@Override
	public boolean equals(Object o)
	{
		try
		{
			// Handlers with equal URLs are equal; anything that is not a URLRootHandler, or a
			// comparison that throws, counts as unequal, so the provider's HashSet keeps one
			// handler per URL.
			URLRootHandler h = (URLRootHandler)o;
			return this.url.equals(h.getURL());
		}
		catch (Throwable t)
		{
			return false;
		}
	}
	
	@Override
	public int hashCode()
	{
		return url.hashCode();
	}
}
