/*
 * A source that adds its resource paths to a reference tree.
 */
package jjdh.java.resource.provider;

import jjdh.java.resource.ResourceReference;

public interface ResourceRootHandler
{
	// Interface
	void addResourceReferences(ResourceReference root);
}
