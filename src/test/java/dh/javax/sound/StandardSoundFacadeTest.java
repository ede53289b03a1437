package dh.javax.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.sound.sampled.SourceDataLine;

import org.junit.jupiter.api.Test;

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
		File folder = new File(getClass().getResource("silence.ogg").toURI()).getParentFile();
		List<File> files = Demo.allChildsOf(folder);
		assertEquals(3, files.size());
		for (File file : files) {
			assertPcmReachesTheLine(StandardSoundFacade.getInstance().stream(file));
		}
	}

	static void assertPcmReachesTheLine(AudioProxy proxy) throws InterruptedException {
		SourceDataLine line = ((StandardAudioProxy) proxy).dataLine;
		for (int i = 0; i < 50 && line.getLongFramePosition() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(line.getLongFramePosition() > 0);
	}
}
