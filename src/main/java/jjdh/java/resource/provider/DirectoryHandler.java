/*
 * Lists every file under one directory as a resource reference relative to that directory.
 */
package jjdh.java.resource.provider;

import java.io.File;

import jjdh.java.resource.ResourceReference;
import jjdh.java.util.FileTools;

public class DirectoryHandler extends AbstractURLRootHandler
{
	// Fields
	protected File rootFile;
	
	
	// Constructors
	public DirectoryHandler(File rootFile)
	{
		super();
		
		// A non-directory throws Error, which LocalResourceProvider catches to drop the file.
		if (!rootFile.isDirectory())
			throw new Error("This file represents no Directory.");
		
		this.setURL( toURL(rootFile) );
		this.rootFile = rootFile;
	}
	
	
	// Interface and implementation
	@Override
	public void addResourceReferences(ResourceReference root)
	{
		String absPath = rootFile.getAbsolutePath();
		
		if (!absPath.endsWith(FileTools.fs))
			absPath += FileTools.fs;
		
		// Paths are cut after the root and its separator: with root /data, /data/img/a.png becomes
		// img|a.png and the directory /data/img becomes img|.
		int trimLength = absPath.length();
		
		for (File f: FileTools.getFilesRecursive(rootFile))
		{
			String p = f.getAbsolutePath();
			p = p.substring(trimLength); // remove former path.
			p = p.replace(FileTools.fs,"|"); // replace slashes
			
			// directories end with a separator
			if (f.isDirectory() && !p.endsWith("|")) p = p + "|";
			
			root.add(p);
		}
	}
}
