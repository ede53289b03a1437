/*
 * Predicate that accepts or rejects one value.
 */
package dh.java.util.logic;

public interface Filter<T>
{

	public boolean accept(T t);

}
