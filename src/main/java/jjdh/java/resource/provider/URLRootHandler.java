/*
 * Resource root handler whose root is addressed by a settable URL.
 */
package jjdh.java.resource.provider;

import java.net.URL;

public interface URLRootHandler extends ResourceRootHandler {

	public URL getURL();

	public void setURL(URL url);
}
