package jjdh.java.resource.provider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jjdh.java.resource.ResourceReference;

/**
 * 
 * Verwendet <code>ZipInputStream</code>, um die Einträge eines ZIP-Archivs zu lesen.
 *
 */
public class ZIPStreamHandler extends AbstractURLRootHandler {

	/**
	 * Read forward only once and then closed, so a second addResourceReferences call finds no
	 * entries.
	 */
	protected ZipInputStream zipStream;
	
	public ZIPStreamHandler(URL url) {
		super();
		setURL(url);
		
		try {
			InputStream connInpStream = this.url.openConnection().getInputStream();
			BufferedInputStream binp = new BufferedInputStream(connInpStream);
			zipStream = new ZipInputStream(binp);

		} catch (IOException ex) {
			ex.printStackTrace();
			// An open failure becomes an Error, so no handler exists without a stream.
			throw new Error("This URL (which should point to a ZIP-File) can't be opened.");
		}
		
	}


	public ZIPStreamHandler(File zip) {
		super();
		// Only an existing directory is rejected here; a missing file fails below at
		// FileInputStream.
		if (zip.exists() && zip.isDirectory()) {throw new Error("This file represents no existing ZIP-File.");}
		setURL(toURL(zip));
		
        FileInputStream fo;
 		try {
 			fo = new FileInputStream(zip);
 		} catch (FileNotFoundException e) {
 			e.printStackTrace(); 			
 			throw new Error("Cant open this File.");
 		}
 		BufferedInputStream bo = new BufferedInputStream(fo);
 		
 		zipStream = new ZipInputStream(bo);
 		

	}

	
	@Override
	public void addResourceReferences( ResourceReference root ) { 
		ZipEntry zipEntry = null;
		try (InputStream in = zipStream) {
			/* Alle Einträge des Archivs als Referenzen anmelden
			 */
			while((zipEntry = zipStream.getNextEntry())!= null) { 				
				// Names use '|' instead of '/', e.g. "images/icon1.png" becomes
				// "images|icon1.png"; directories always end with '|'.
				String name = zipEntry.toString().replace("/", "|");
				if (zipEntry.isDirectory() && !name.endsWith("|")) { name = name + "|";} // Verzeichnisse enden immer mit dem Separator
				root.add(name); 
			}
		} catch (java.io.IOException ioex) {
			// A read error stops the loop and closes the stream; entries added so far stay.
			ioex.printStackTrace();
		}		
	}



}
