package dh.javax.sound;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays an already opened line from a prepared stream until end of stream, then drains, stops and
 * closes both.
 */
public class StreamRunnable implements Runnable {
	/**
	 * Fertig "vorbereitete" AudioInputStream.
	 */
	private AudioInputStream audioInputStream;
	
	/**
	 * Die Data line, auf dem der AudioInputStream abgespielt wird.
	 */
	private SourceDataLine dataLine;
	
	/**
	 * Constructor.
	 * 
	 * @param audioInputStream Fertig "vorbereitete" AudioInputStream
	 * @param dataLine Fuer den Stream vorbereitete Data line
	 */
	public StreamRunnable(AudioInputStream audioInputStream, SourceDataLine dataLine) {
		this.audioInputStream = audioInputStream;
		this.dataLine = dataLine;
	}
	
	@Override
	public void run() {
		// Eigentliches AudioFormat/"Datenblock-Verwaltung"
		final AudioFormat audioFormat = audioInputStream.getFormat();
		// Anzahl Bytes, um 1 Sekunde auszufuellen, Buffer
		final int nBufferSize = (int) (audioFormat.getSampleRate() * audioFormat.getFrameSize());
		final byte[] buffer = new byte[nBufferSize];

		// Anzahl der zu aktueller abgelesener Bytes aus, auf dem AudioInputStream
		int audioBytesRead = 0;
		
		try {
			dataLine.start();
			
			
			// Stream abspielen und ueber data line bearbeiten
			while (audioBytesRead >= 0) {
				audioBytesRead = audioInputStream.read(buffer, 0, buffer.length);
				
				// read returns -1 at end of stream, which also ends the loop.
				if (audioBytesRead >= 0) {
					// Daten werden auf dem SorceDataLine abgespielt
					dataLine.write(buffer, 0, audioBytesRead);
					
					// If the line was closed elsewhere, for example through getDataLine, playback
					// ends with an unchecked exception, after the closing steps below.
					if (!dataLine.isOpen()) {
						throw new RuntimeException();
					}
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Warte, bis die noch vobereite Daten abgespielt wurden
			dataLine.drain();

			// Alles schliessen
			System.out.println("Play.playAudioStream closing line.");
			// Stop and close come only after drain, so the last buffered audio is still heard.
			dataLine.stop();
			dataLine.close();
			try {
				audioInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Exposes the live line; closing it ends the play loop after its next write.
	 */
	public SourceDataLine getDataLine() {
		return dataLine;
	}
}
