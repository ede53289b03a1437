/*
 * Resource provider for local directories and zip files, reading every resource through a
 * URLClassLoader over the handlers' URLs.
 */
package jjdh.java.resource.provider;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class LocalResourceProvider extends AbstractResourceProvider<URLRootHandler,URLClassLoader>
{
	// Constructors
	// ------------
	
	public LocalResourceProvider()
	{
		super();
	}
	
	
	// Interface
	// ---------

	@Override
	protected void createNewClassLoader()
	{
		// URLs follow the handler set's iteration order, which a HashSet does not define, and that
		// order decides which root wins when two hold the same path; the system class loader, as
		// parent, is asked first.
		URL[] urlArray = new URL[getHandlers().size()];
		Iterator<? extends URLRootHandler> iterator = getHandlers().iterator();

		for (int i = 0; i < urlArray.length; i++)
			urlArray[i] = iterator.next().getURL();

		this.classLoader = new URLClassLoader(urlArray);
	}
	
	
	public void addDirectories(File... dirs)
	{
		// The TreeSet sorts the files and drops duplicates before handlers are built.
		TreeSet<File> dirSet = new TreeSet<File>();
		Collections.addAll(dirSet,dirs);
		addDirectories(dirSet);
	}
	
	public void addDirectories(Collection<File> dirs)
	{
		List<URLRootHandler> urlrList = new ArrayList<URLRootHandler>(dirs.size());
		
		for (File f: dirs)
			try
			{
				// Files that are not directories, or whose handler cannot be built, are skipped
				// without notice.
				urlrList.add(new DirectoryHandler(f));
			}
			catch (Throwable t)
			{
				// this File couldnt be added as Directory. Who cares.
			}
		
		this.addHandlers(urlrList);
	}
	
	public void addZipFiles(File... zips)
	{
		TreeSet<File> zipSet = new TreeSet<File>();
		Collections.addAll(zipSet,zips);
		addZipFiles(zipSet);
	}
	
	public void addZipFiles(Collection<File> zips)
	{
		List<URLRootHandler> urlrList = new ArrayList<URLRootHandler>(zips.size());
		
		for (File f: zips)
			try
			{
				urlrList.add(new ZIPStreamHandler(f));
			}
			catch (Throwable t)
			{
				// this File couldnt be added as Zip-Stream. Who cares.
			}
		
		this.addHandlers(urlrList);
	}
}
