package jjdh.java.resource.provider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassLoaders
{
	// Dummy private constructor
	private ClassLoaders()
	{
	}
	
	
	// Interface
	public static List<InputStream> getResourcesAsStreams(ClassLoader clInstance, String fullResourcePath)
	{
		Enumeration<URL> resourceURLs;
		
		try
		{
			// A lookup failure gives an empty list.
			resourceURLs = clInstance.getResources(fullResourcePath);
		}
		catch (IOException e)
		{
			return Collections.emptyList();
		}
		
		ArrayList<InputStream> streams = new ArrayList<InputStream>();
		
		while (resourceURLs.hasMoreElements())
		{
			URL nextURL = resourceURLs.nextElement();

			// URLs that fail to open are skipped, so the list may be shorter than the matches.
			// Callers must close the streams.
			try
			{
				streams.add(nextURL.openStream());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (NullPointerException e)
			{
				e.printStackTrace();
			}
		}
		
		return streams;
	}

	public static void supplementClassPathWithFiles(Set<File> filesCol)
	{
		// The set drops duplicate files that map to the same URL.
		HashSet<URL> urls = new HashSet<URL>();
		
		// convert all files to the corresponding URLs and add them to the Set.
		for(File f : filesCol)
		{
			try
			{
				urls.add(f.getAbsoluteFile().toURI().toURL());
			}
			catch (MalformedURLException e)
			{
				// a file that cannot be converted is just not added to the ClassPath.
				e.printStackTrace();
			}
		}
		supplementClassPath(urls);
	}
	
	public static void supplementClassPath(Set<URL> urlCol)
	{
		// Adds the URLs to the SystemClassLoader by invoking its protected addURL method via reflection.
		
		System.out.format("Try to supplement the ClassPath of the SystemClassLoader...%n");
		try {
			// If the system class loader is not a URLClassLoader, this cast throws and nothing is
			// added. The trace is only printed.
			URLClassLoader systemClassLoader = (URLClassLoader)ClassLoader.getSystemClassLoader();
			Class systemClazz = URLClassLoader.class;
			Class[] methodParams = new Class[] {URL.class};
			
			for(URL u : urlCol) {
				// Each URL is tried on its own, so one failure does not stop the rest.
				try {
					Method method = systemClazz.getDeclaredMethod("addURL", methodParams);
					method.setAccessible(true);
					method.invoke(systemClassLoader, u);
				}catch(Throwable t) {
					t.printStackTrace();
				}
			}
		}catch(Throwable t){
			t.printStackTrace();
		}
	}
}
