/*
 * A binary relation that tells whether two elements stand in it.
 */
package dh.java.math.algebra.structure.relation;

public interface Relation<S>
{
	public boolean related(S o1, S o2);
}
