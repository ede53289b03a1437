/*
 * Runs TreeTest's main with System.out captured and compares the whole output exactly. %n makes
 * the expected line ends match the platform's.
 */
package dh.java.math.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TreeTestTest {

	@Test
	void printsChildsAndDeepFirstOrder() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			TreeTest.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		assertEquals(String.format("The childs of the Root: [1.1, 1.2, 1.3]%nA deep-first-Traversal of the whole Tree:%n"
				+ "1%n1.1%n1.2%n1.2.1%n1.2.2%n1.2.2.1%n1.2.2.2%n1.3%n"), out.toString());
	}
}
