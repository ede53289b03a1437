/*
 * Callback that takes one value to act on.
 */
package dh.java.util.logic;

public interface Handler<T>
{
	
	public void handle(T t);
		
}
