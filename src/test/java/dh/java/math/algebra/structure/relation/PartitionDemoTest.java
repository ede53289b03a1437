package dh.java.math.algebra.structure.relation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PartitionDemoTest {

	@Test
	void printsTheClasses() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			PartitionDemo.main();
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString();
		// 0 to 34 fall into seven classes of five by their remainder mod 7.
		assertTrue(printed.matches("(?s).*\\[Partition = \\[(\\[(\\d+, ){4}\\d+\\](, )?){7}\\]\\].*"), printed);
		assertTrue(printed.matches("(?s).*Restore Order : \\[\\[(\\w+, ){3}\\w+\\], \\[Bert\\], \\[\\w+, \\w+\\], "
				+ "\\[\\w+, \\w+\\], \\[Wert\\], \\[xena\\]\\].*"), printed);
	}
}
