/*
 * File-system helpers: case-insensitive extension matching, recursive file collection into a
 * sorted set, and turning the java.class.path property into absolute File entries.
 */
package jjdh.java.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FileTools {
	
	public final static String fs = System.getProperty("file.separator");
	public final static String ps = System.getProperty("path.separator");
	
	/**
	 * Case-insensitive on both sides, so Lib.JAR matches .jar; with no extensions given it returns
	 * false.
	 */
	public final static boolean endsWith(File file, String... extensions) {
		String filename = file.getName().toLowerCase();
		for (String suffix : extensions) { if (filename.endsWith(suffix.toLowerCase())) return true; } return false;		
	}

	
	
	
	public final static Set<File> getFilesRecursive(final File directory) {
		return getFilesRecursive(directory, new FileFilter(){ @Override public boolean accept(File pathname) {
			return pathname.isFile() && pathname.exists();
		}});
	}
	
	public final static Set<File> getFilesRecursive(final File directory, final String... extensions) {
		FileFilter filter = new FileFilter(){
			@Override public boolean accept(File pathname) {
				return pathname.isFile() && pathname.exists() && endsWith(pathname,extensions);
			}
		};
		return getFilesRecursive(directory,filter);
	}
	
	/**
	 * Results go into a TreeSet, so they come back sorted by path with duplicates dropped.
	 */
	public final static Set<File> getFilesRecursive(final File directory,  
			                                        final FileFilter filter) {
		Set<File> result = new TreeSet<File>();
		
		FileFilter directoryFilter = new FileFilter() { @Override public boolean accept(File pathname) {return pathname.isDirectory();
}};
		getFilesRecursive(result, directory, directoryFilter, filter);
		return result;
	}
	
	protected final static void getFilesRecursive(final Set<File> result, final File directory, 
			final FileFilter dirfilter , final FileFilter filter ) {
		
		// Recurses into subdirectories before adding this directory's own files; a null listing
		// (not a directory, or unreadable) ends that branch without adding files.
		File[] directories = directory.listFiles(dirfilter);
		// kein lesbares Verzeichnis
		if (directories == null) return;
		for (File subDirectory : directories) { getFilesRecursive(result, subDirectory,dirfilter, filter);		
		}		
		File[] files = directory.listFiles(filter);
		if (files != null) {
			Collections.addAll(result, files);
		}
	}
	
	public static List<File> getClassPath() {
		String stringClassPath = System.getProperty("java.class.path");
		// Split on the platform path separator; an entry that throws while being converted is
		// printed and left out.
		String[] stringClassPathArray = stringClassPath.split(FileTools.ps);
		
		// Alle nicht-absolut geschriebenen Pfade absolut anlegen
		List<File> result = new ArrayList<File>(stringClassPathArray.length);
		for (int i = 0; i < stringClassPathArray.length; i++) {
			try { 
					String cpStr = stringClassPathArray[i];
					// Führenden '.' samt Separator entfernen
					if (cpStr.startsWith("." + FileTools.fs)) {
						if (cpStr.length() > 1) {
							// Drops the leading dot and separator, so ./lib/a.jar becomes
							// lib/a.jar before it is made absolute.
							cpStr = cpStr.substring(FileTools.fs.length() + 1, cpStr.length());
						}
					}
					String absPath = new File(cpStr).getAbsolutePath();
					// Einen abschließenden '.' entfernen
					if (absPath.endsWith(".")) {
						absPath = absPath.substring(0, absPath.length()-1);
					}
					
					result.add(new File(absPath));
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			
		}
		return result;			
	}	
}
