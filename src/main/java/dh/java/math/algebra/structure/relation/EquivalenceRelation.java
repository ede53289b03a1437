package dh.java.math.algebra.structure.relation;

/**
 * Marks a relation as reflexive, symmetric and transitive; adds no methods.
 */
public interface EquivalenceRelation<E> extends Relation<E>
{
	// just a marker
}
