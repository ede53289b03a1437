/*
 * Collects root handlers and, on resolve, rebuilds both the class loader resources are read
 * through and the tree of resource references the handlers describe. Paths use | as separator and
 * become / for class loader lookups. get, getAll, getRoot and toString(true) rely on resolve
 * having run, and handlers added later count only from the next resolve.
 */
package jjdh.java.resource.provider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jjdh.java.resource.ResourceReference;

public abstract class AbstractResourceProvider<H extends ResourceRootHandler, C extends ClassLoader> implements ResourceProvider
{
	// Fields
	protected Set<H> handlers;
	protected C classLoader;
	protected ResourceReference root;
	

	// Constructors
	protected AbstractResourceProvider()
	{
		this.handlers = new HashSet<H>();
		this.classLoader = null;
		this.root = null;
	}

	
	// Interface / API
	// ---------------------------
	public void addHandlers(H... handlers)
	{
		// A TreeSet orders and deduplicates by compareTo, so the handlers must be mutually
		// comparable or adding throws ClassCastException; the HashSet then drops handlers equal to
		// ones already held.
		TreeSet<H> treeSet = new TreeSet<H>();
		Collections.addAll(treeSet,handlers);
		this.addHandlers(treeSet);
	}
	
	public void addHandlers(Collection<H> handlerCollection)
	{
		handlers.addAll(handlerCollection);
	}
	
	public void addHandler(H handler)
	{
		handlers.add(handler);
	}
	
	protected Set<H> getHandlers()
	{
		return handlers;
	}

	protected abstract void createNewClassLoader();

	@Override
	public void resolve()
	{
		// create a new ClassLoader, replacing the previous one.
		createNewClassLoader();
		
		// A fresh root on every call, so the tree reflects only the handlers present at this
		// resolve.
		this.root = new ResourceReference();
		for (H h: handlers)
			h.addResourceReferences(root);
	}
	
	@Override
	public ResourceReference getRoot()
	{
		return root;
	}
	
	public InputStream get(ResourceReference reference)
	{
		return get(reference.toString());
	}
	
	public InputStream get(String path)
	{
		// For example img|a.png is looked up as img/a.png; a missing resource gives null.
		String clResourcePath = path.replace("|","/");
		return classLoader.getResourceAsStream(clResourcePath);
	}

	public List<InputStream> getAll(ResourceReference reference)
	{
		return getAll(reference.toString());
	}

	public List<InputStream> getAll(String path)
	{
		String clResourcePath = path.replace("|","/");
		return ClassLoaders.getResourcesAsStreams(classLoader,clResourcePath);
	}
	
	
	// Reporting 
	public String toString(boolean serializeRoot)
	{
		StringBuilder sb = new StringBuilder(400);
		Formatter f = new Formatter(sb);
		
		// print ResourceProvider's Class
		f.format("Here is a %s...%n",this.getClass());

		// print Handlers (ResourceRoots)
		f.format("===> and this are my handlers:%n");
		for (H h: this.handlers)
			f.format("%s%n", h);
		
		// print ResourceRoot (flattened)
		if (serializeRoot)
		{
			f.format("===> and here are the Resources which i can offer:%n");
			List<ResourceReference> sorted = new ArrayList<ResourceReference>(root.getChildsRecursive());
			Collections.sort(sorted);
			for (ResourceReference rr: sorted)
				f.format("%s%n", rr);
			
			f.format("%n");
		}
		
		return sb.toString();
	}

	public String toString()
	{
		return this.toString(false);
	}
}
