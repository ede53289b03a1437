package jjdh.java.resource.provider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jjdh.java.util.FileTools;

public class StandardProvider {

	// Hold Instance of Resource Loader for this Application
	protected static ResourceProvider loader;
	
	// Only static Methods
	private StandardProvider() {
		
	}
	
	/**
	 * Gibt die Instanz des Standard-ResourceProvider zurück; sie wird beim ersten Aufruf erzeugt.
	 * 
	 * @return der Standard-ResourceProvider
	 */
	public static ResourceProvider getInstance() {
		// Created on the first call and cached; a null result from creation is not cached, so the
		// next call tries again.
		return loader != null ? loader : (loader = createStandardResourceLoader());
	}
	
	
	protected static ResourceProvider createStandardResourceLoader() {

		// Name der Ressource, deren Vorkommen als Manifest gelesen werden
		String defaultResourceTxt = "META-INF/HOMER_J_.SF";
		
		// Context-Classloader des aktuellen Threads
		ClassLoader currentClassloader = Thread.currentThread().getContextClassLoader();
		String currentClassloaderName = currentClassloader.getClass().getCanonicalName();
		System.out.format("Used Classloader: %s%n", currentClassloaderName);
		
		ResourceProvider ret = null;
		
		// Unter WebStart die Manifeste verwenden, sonst lokal suchen
		try {
			// WebStart is recognised only by the context class loader's class name containing
			// "JNLPClassLoader"; any other loader takes the local search.
			if(currentClassloaderName.contains("JNLPClassLoader")) {
				ret = createWebStartResourceLoader(currentClassloader,defaultResourceTxt);
			} else {
				ret = createLocalResourceLoader();
			}
		} catch (Throwable ex) {
			// Any failure, Errors included, is printed and leaves ret null, so getInstance returns
			// null.
			ex.printStackTrace();
		}
		
		// Ausgabe
		System.out.format("Used StandardProvider for catching Resources:%n%s%n",ret);
		return ret;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static ResourceProvider createWebStartResourceLoader(final ClassLoader webStartLoader, String defaultResourceTxt) throws IOException {
		
		// Verwendet direkt den WebStart-Classloader
		AbstractResourceProvider urlClassLoader = new AbstractResourceProvider<ResourceRootHandler,ClassLoader>() {			
			@Override protected void createNewClassLoader() {classLoader = webStartLoader;}
		};		
		/*
		 * Alle über den Classloader auffindbaren Vorkommen der Ressource defaultResourceTxt lesen
		 */	
		List<InputStream> aliases = ClassLoaders.getResourcesAsStreams( webStartLoader, defaultResourceTxt);
		
		System.out.format("Aliases found for %s: %d%n",defaultResourceTxt, aliases.size());
		
		for (InputStream alias : aliases ){
			ManifestHandler mHandler = new ManifestHandler(alias);
			alias.close();
			/*
			 * Für jedes gefundene Manifest einen Handler hinzufügen
			 */
			urlClassLoader.addHandler(mHandler);
		}
		
		// Runs once, after every handler has been added.
		urlClassLoader.resolve();
		
		return urlClassLoader;
	}
	
	/**
	 * Classpath directories, the working directory and the parent of each file entry are searched
	 * recursively for .jar and .zip archives. Any failure ends the VM with status -1.
	 */
	protected static ResourceProvider createLocalResourceLoader(){
		
		   List<File> sysClassPath = FileTools.getClassPath();
		   System.out.format("Given system classpath:%n%s%n%n",sysClassPath);

		   // TreeSets drop duplicates, such as a jar that is both on the classpath and found again
		   // by the directory search.
		   Set<File> directories = new TreeSet<File>();
		   Set<File> zipContainer = new TreeSet<File>(); 
		   
		   directories.add(new File(System.getProperty("user.dir"))); // workspace
   
		   try {
			     
			     // Classpath-Einträge auf Verzeichnisse und Archive verteilen
			     for (File cp : sysClassPath) {
				     if (cp.isDirectory()) {
					   // Verzeichnisse hinzufügen
					   directories.add(cp);
				     } else {
					   // Dateien als Zip-Container hinzufügen
					   zipContainer.add(cp);
					   // und deren Verzeichnis mit durchsuchen
					   directories.add(cp.getParentFile());
				     }
			     }

			     // Durchforste die Verzeichnisse nach weiteren .jars und .zips
			     for (File directory : directories) {
				     zipContainer.addAll(FileTools.getFilesRecursive(directory, ".jar", ".zip"));
			     }
			     
			     /*
			      * Besteht der Classpath aus höchstens einem Eintrag, werden die gefundenen
			      * Archive und Verzeichnisse dem Classpath hinzugefügt.
			      */
			     if (sysClassPath.size() <= 1) {
				     ClassLoaders.supplementClassPathWithFiles(zipContainer);
				     ClassLoaders.supplementClassPathWithFiles(directories);
			     }

			     LocalResourceProvider loader = new LocalResourceProvider();
			     
			     loader.addDirectories(directories);
			     loader.addZipFiles(zipContainer);
			     
			     loader.resolve();
   
			     return loader;
		   } catch (Throwable ex) { ex.printStackTrace(); System.exit(-1); return null; }

	}

}
