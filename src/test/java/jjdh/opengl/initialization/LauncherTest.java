/*
 * Parameterised over the launcher's program list. Each program is launched, and its canvas is
 * captured from the screen until it shows more than one colour. System.err is teed so exception
 * lines fail the run, and afterwards the program is finished and the launcher window must still be
 * visible.
 */
package jjdh.opengl.initialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import jjdh.opengl.program.OpenGLProgram;

/**
 * Starts every program of the launcher's own list through launchProgram, with restart ticked.
 */
class LauncherTest {

	/**
	 * Shared by the source method and the tests. JUnit calls programs() first, and that call
	 * creates the launcher.
	 */
	static Launcher launcher;

	static List<Class<?>> programs() {
		launcher = new Launcher();
		return IntStream.range(0, launcher.programList.getModel().getSize())
				.mapToObj(i -> (Class<?>) launcher.programList.getModel().getElementAt(i)).collect(Collectors.toList());
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("programs")
	void programRendersAndLauncherReturns(Class<?> programClass) throws Exception {
		// Fixes the list at 29 programs, so an added or lost entry shows up.
		assertEquals(29, launcher.programList.getModel().getSize());
		OpenGLProgram program = (OpenGLProgram) programClass.getDeclaredConstructor().newInstance();
		// Collects everything written to System.err. Only lines that are not tab-indented stack
		// frames and that name an Exception or Error fail the run, so each failure counts once by
		// its header line.
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// The tee keeps output visible on the real stderr while recording it, and autoflush writes
		// each line through at once.
		System.setErr(new PrintStream(new TeeStream(err, errors), true));
		try {
			launcher.launchProgram(program);
			// Gives the program three seconds to start before the first capture.
			Thread.sleep(3000);
			BufferedImage frame = readFrame(program.getContext());
			// Up to 20 more captures 500 ms apart, about ten seconds, while the canvas still shows
			// one flat colour.
			for (int wait = 0; wait < 20 && colours(frame) == 1; wait++) {
				Thread.sleep(500);
				frame = readFrame(program.getContext());
			}
			// Task24's init ends on purpose in "Not yet implemented !".
			assertEquals(List.of(), errors.toString().lines()
					.filter(line -> !line.startsWith("\t") && (line.contains("Exception") || line.contains("Error"))
							&& !line.endsWith("Not yet implemented !"))
					.collect(Collectors.toList()), errors.toString());
			assertTrue(colours(frame) > 1, programClass + ": nothing but the clear colour was drawn");
		} finally {
			System.setErr(err);
			// Finishing in finally ends the program even after a failed assertion, so the next
			// program starts alone.
			program.getState().changeState(OpenGLProgram.State.FINISHED);
		}
		assertTrue(launcher.frame.isVisible());
	}

	/**
	 * What the program's canvas shows on the screen.
	 */
	static BufferedImage readFrame(SystemContext context) throws Exception {
		Component canvas = context.getComponent();
		// Robot captures the real screen, so the canvas must be showing and uncovered.
		return new Robot().createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
	}

	static int colours(BufferedImage image) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				colours.add(image.getRGB(x, y));
			}
		}
		// A count of 1 means one colour throughout, the clear colour alone.
		return colours.size();
	}

	/**
	 * Only write(int) is overridden, so OutputStream's bulk writes reach it byte by byte. flush
	 * and close are not passed on.
	 */
	static class TeeStream extends OutputStream {
		final OutputStream first, second;

		TeeStream(OutputStream first, OutputStream second) {
			this.first = first;
			this.second = second;
		}

		@Override
		public void write(int b) throws IOException {
			first.write(b);
			second.write(b);
		}
	}
}
