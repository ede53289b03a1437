/*
 * Connection for dhis URLs: it turns the URL back into a resource name and streams that resource
 * from the standard provider.
 */
package jjdh.java.resource.provider.url;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import jjdh.java.resource.provider.StandardProvider;

public class Connection extends URLConnection {

	protected String resource;
	
	public Connection(URL url) {
		super(url);
		resource = url.toExternalForm();
		resource = resource.substring(StreamHandler.PROTOCOL_LONG.length());
		resource = resource.replace("/","|");
	}

	@Override
	public void connect() throws IOException {

	}
	
	@Override 
	public InputStream getInputStream() {
		InputStream in = StandardProvider.getInstance().get(resource);
		return new BufferedInputStream(in);
	}

}
