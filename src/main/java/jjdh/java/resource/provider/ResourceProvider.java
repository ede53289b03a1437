/*
 * Contract for looking up resources by |-separated path, as one stream or all matches, after
 * resolve has built the reference tree.
 */
package jjdh.java.resource.provider;

import java.io.InputStream;
import java.util.List;

import jjdh.java.resource.ResourceReference;

public interface ResourceProvider
{
	// Interface
	void resolve();
	ResourceReference getRoot();

	InputStream get(ResourceReference pathToResource);
	InputStream get(String pathToResource);
	List<InputStream> getAll(ResourceReference pathToResource);
	List<InputStream> getAll(String pathToResource);
}
