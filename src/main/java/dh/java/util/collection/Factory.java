/*
 * Produces a T on each call to create().
 */
package dh.java.util.collection;

public interface Factory<T>
{
	
	public T create();
	
}
