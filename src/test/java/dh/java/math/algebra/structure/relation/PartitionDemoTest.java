/*
 * Captures System.out while PartitionDemo runs and matches its printed classes. It then checks the
 * and/or combinators of Relations and ListSet's Set contract.
 */
package dh.java.math.algebra.structure.relation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import dh.java.util.collection.ListSet;

class PartitionDemoTest {

	@Test
	void printsTheClasses() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The stream autoflushes so all of main's output is in out before it is read. The finally
		// puts the real stream back even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			PartitionDemo.main();
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString();
		// 0 to 34 fall into seven classes of five by their remainder mod 7.
		assertTrue(printed.matches("(?s).*\\[Partition = \\[(\\[(\\d+, ){4}\\d+\\](, )?){7}\\]\\].*"), printed);
		// Fixes the class sizes (four, one, two, two, one, one) and the single members Bert, Wert
		// and xena. The other names and their order within a class are left free.
		assertTrue(printed.matches("(?s).*Restore Order : \\[\\[(\\w+, ){3}\\w+\\], \\[Bert\\], \\[\\w+, \\w+\\], "
				+ "\\[\\w+, \\w+\\], \\[Wert\\], \\[xena\\]\\].*"), printed);
	}

	@Test
	void rulesAndClassesKeepTheirContracts() {
		Relation<Integer> yes = (a, b) -> true;
		Relation<Integer> no = (a, b) -> false;
		assertFalse(Relations.<Integer>and(yes, no).related(1, 2));
		assertTrue(Relations.<Integer>or(yes, no).related(1, 2));

		ListSet<Integer> set = new ListSet<Integer>(List.of(1, 2));
		// Equality and hashCode must match a java.util Set holding the same elements in another
		// order.
		assertEquals(Set.of(2, 1), set);
		assertEquals(Set.of(2, 1).hashCode(), set.hashCode());
		// A ListSet built with false hands out an iterator whose remove is refused.
		Iterator<Integer> fixed = new ListSet<Integer>(List.of(1), false).iterator();
		fixed.next();
		assertThrows(UnsupportedOperationException.class, fixed::remove);
	}
}
