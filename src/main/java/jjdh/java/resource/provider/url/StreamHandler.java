/*
 * URL handler for the dhis protocol, mapping resource names that use '|' as separator to URLs that
 * use '/' and back. toURL builds each URL with the shared handler, so the URL constructor calls
 * parseURL, which puts the parent of the entry named by the context URL, looked up in the standard
 * provider's root, in front of the spec. openConnection hands each URL to a Connection that reads
 * it by name.
 */
package jjdh.java.resource.provider.url;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import jjdh.java.resource.ResourceReference;
import jjdh.java.resource.provider.StandardProvider;

public class StreamHandler extends URLStreamHandler {
	
	public final static String PROTOCOL_NAME = "dhis";
	public final static String PROTOCOL_DOTS = PROTOCOL_NAME + ":";
	// Für eigene Ressourcen
	public final static String PROTOCOL_LONG = PROTOCOL_DOTS + "///";
	
	
	protected static StreamHandler handler;
	
	private StreamHandler() {}

	/**
	 * Created on the first call and reused afterwards; toURL passes this instance to every URL it
	 * builds.
	 */
	public static StreamHandler getInstance() {
		return handler != null ? handler : ( handler = new StreamHandler() );	
	}
	
	@Override public URLConnection openConnection(URL url) throws IOException { return new Connection(url);}
	 
	
	
	/* Löst spec relativ zum übergeordneten Eintrag der Ressource von u auf.
	 * Intern dient '|' als Trenner, in der URL '/'.
	 * 
	 *   Beispiel: dhis:///JJDH|images|icon1.png
	 */
	@Override
	protected void parseURL(URL u, String spec, int start, int limit) {
	    String path = toResourcePath(u);
	    String spc = toResourcePath(spec).replace("%20", " ");
		
		if (spc.startsWith(".")) spc = spc.substring(1);
		if (spc.startsWith("|")) spc = spc.substring(1);

	    StringBuilder bld = new StringBuilder();
	    bld.append("///");

		// When the context path names a known entry, the name of its parent goes before spc; a
		// failed lookup is printed and leaves only spc.
		if (path != null) {
			try {
				ResourceReference currentReference = StandardProvider.getInstance().getRoot().get(path);	
				if (currentReference != null ) {
					
					ResourceReference  parent = currentReference.getParent() ;
					if (parent != null) {
						bld.append(parent.toString());
					}
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}   		
	    path = bld.append(spc).toString().replace("|", "/");
	    
		super.setURL(u, null, null, -1, null, null, path, null, null);
	}
		
	
	public static String toResourcePath(java.net.URL url) {
		 return toResourcePath(url.toExternalForm().toString());
	 }

	/**
	 * Strips a leading dhis: and then ///, each only if present, and swaps '/' for '|'; a plain
	 * name only gets the swap.
	 */
	public static String toResourcePath(String path) {
		 if (path.startsWith(StreamHandler.PROTOCOL_DOTS)) path = path.substring(StreamHandler.PROTOCOL_DOTS.length());
		 if (path.startsWith("///")) path = path.substring("///".length());
	    return path.replace("/", "|");
	 }
	 
	 public static URL toURL(String path) {
		 System.out.format("Convert regex to URL: %s%n", path);
		 path = path.replace("|", "/");
		 path = StreamHandler.PROTOCOL_LONG + path;
		 URL res = null;
			try {
				System.out.format("regex = %s%n", path);
				res = new URL(null, path, StreamHandler.getInstance());
			} catch (MalformedURLException e) {
				e.printStackTrace(); return null;
			} catch (NullPointerException ex) {
				ex.printStackTrace(); return null;
			}
		 return res;
	 }
	 
	 public static URL toURL(ResourceReference res) {
		 return toURL(res.toString());
	 }
	 
	 protected static void printURL(URL url) {
		System.out.format("toString = %s%n", url.toString());
		System.out.format("toExternalForm = %s%n", url.toExternalForm());		
		System.out.format("getPath = %s%n", url.getPath());		
		System.out.format("getQuery = %s%n", url.getQuery());		
		try {
			System.out.format("toURI = %s%n", url.toURI());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}		 
	 }
}
