/*
 * Plays and streams the shipped sound files through StandardSoundFacade and checks that frames
 * reach the output line. It also checks ByteBufferInputStream's mark and reset, and that
 * StreamRunnable closes its input when its line is closed from outside.
 */
package dh.javax.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.SourceDataLine;

import org.junit.jupiter.api.Test;

import dh.java.io.ByteBufferInputStream;
import dh.javax.sound.demo.Demo;

class StandardSoundFacadeTest {

	@Test
	void playsAnOggByName() throws Exception {
		assertPcmReachesTheLine(StandardSoundFacade.getInstance().play("ZING.ogg"));
	}

	@Test
	void demoListsAndStreamsWavOggAndMp3() throws Exception {
		// Demo first prints the facade, which names the default mixer.
		assertTrue(StandardSoundFacade.getInstance().toString().contains("The used standard mixer"));
		// The folder holding silence.ogg is the one Demo lists, and it must hold exactly three
		// files.
		File folder = new File(getClass().getResource("silence.ogg").toURI()).getParentFile();
		List<File> files = Demo.allChildsOf(folder);
		assertEquals(3, files.size());
		for (File file : files) {
			assertPcmReachesTheLine(StandardSoundFacade.getInstance().stream(file));
		}
	}

	@Test
	void bufferedSoundRereadsAfterResetAndStopsAtItsEnd() {
		ByteBufferInputStream in = new ByteBufferInputStream(ByteBuffer.wrap(new byte[] { 1, 2, 3 }));
		// A mark limit of 3 covers the whole buffer, so reset can return to the start after any
		// read.
		in.mark(3);
		assertEquals(1, in.read());
		in.reset();
		assertEquals(1, in.read());
		assertEquals(2, in.read());
		assertEquals(3, in.read());
		// Past the end, read keeps returning -1 instead of failing.
		assertEquals(-1, in.read());
		assertEquals(-1, in.read());
		assertEquals(0, in.available());
	}

	@Test
	void playbackClosesItsStreamWhenTheLineIsClosedElsewhere() throws Exception {
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		boolean[] closed = { false };
		// close is overridden to record the call instead of closing anything.
		ByteArrayInputStream data = new ByteArrayInputStream(new byte[80000]) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		SourceDataLine line = SoundFacade.getLine(format);
		// 40000 frames of 2 bytes, 16-bit mono, match the 80000 bytes. That is five seconds at
		// 8000 Hz, so playback is still running when the line is closed after 300 ms.
		StreamRunnable playback = new StreamRunnable(new AudioInputStream(data, format, 40000), line);
		Thread player = new Thread(() -> {
			try {
				playback.run();
			} catch (RuntimeException expected) {
			}
		});
		player.start();
		Thread.sleep(300);
		line.close();
		player.join(5000);
		assertTrue(closed[0]);
	}

	static void assertPcmReachesTheLine(AudioProxy proxy) throws InterruptedException {
		// dataLine is read directly, so the proxy must be a StandardAudioProxy.
		SourceDataLine line = ((StandardAudioProxy) proxy).dataLine;
		// Polls up to 50 times at 100 ms, about five seconds, until the frame position leaves
		// zero.
		for (int i = 0; i < 50 && line.getLongFramePosition() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(line.getLongFramePosition() > 0);
	}
}
