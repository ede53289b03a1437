/*
 * Filters resource references down to the classes that load, are assignable to a given type, and
 * are public, non-interface and non-abstract.
 */
package jjdh.java.util;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

import jjdh.java.resource.ResourceReference;
import jjdh.java.resource.Resources;

public class ClassTools {

	public static Collection<Class<?>> getInstances(Class<?> klasse, Collection<ResourceReference> resources) {
		Collection<Class<?>> ret = new ArrayList<Class<?>>();
		
		for (ResourceReference resourceClass : resources) {
			try {
				// A null result or any throwable while loading skips the entry, so the result
				// holds only loadable classes, in the order of resources.
				Class<?> instanceCL = Resources.classObjectLoader.load(resourceClass);
				if (instanceCL == null) continue;
				
				if (klasse.isAssignableFrom(instanceCL)) {
					int modifier = instanceCL.getModifiers();
					if (Modifier.isInterface(modifier)) continue;
					if (Modifier.isAbstract(modifier)) continue;
					
					if (Modifier.isPublic(modifier)) {
						ret.add(instanceCL);
					}
					
				}
			} catch (Throwable th) {
				// nicht ladbare Klassen werden übersprungen
			}
		}
		return ret;
	}
}
