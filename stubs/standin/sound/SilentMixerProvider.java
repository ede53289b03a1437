/*
 * Plain stand-in for a sound device: these machines have none. One mixer whose source data lines
 * take PCM at the format's byte rate and drop it, with the MASTER_GAIN control the code reads.
 * Registered in META-INF/services after the JDK's own providers, so a real device still comes first.
 */
package standin.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {
	static final Mixer.Info INFO = new Mixer.Info("Silent Mixer", "stand-in", "A sound device that plays nothing", "1.0") {
	};
	static final Mixer MIXER = new SilentMixer();

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	/**
	 * null asks for this provider's default mixer.
	 */
	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (info != null && info != INFO) {
			throw new IllegalArgumentException("Unknown mixer: " + info);
		}
		return MIXER;
	}

	static class SilentMixer implements Mixer {
		static final int NOT_SPECIFIED = AudioSystem.NOT_SPECIFIED;
		static final Line.Info LINE_INFO = new DataLine.Info(SourceDataLine.class, new AudioFormat[] {
				new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, NOT_SPECIFIED, NOT_SPECIFIED, NOT_SPECIFIED,
						NOT_SPECIFIED, NOT_SPECIFIED, false),
				new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, NOT_SPECIFIED, NOT_SPECIFIED, NOT_SPECIFIED,
						NOT_SPECIFIED, NOT_SPECIFIED, true) }, NOT_SPECIFIED, NOT_SPECIFIED);

		private boolean open;

		public Mixer.Info getMixerInfo() {
			return INFO;
		}

		public Line.Info[] getSourceLineInfo() {
			return new Line.Info[] { LINE_INFO };
		}

		public Line.Info[] getTargetLineInfo() {
			return new Line.Info[0];
		}

		public Line.Info[] getSourceLineInfo(Line.Info info) {
			return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo();
		}

		public Line.Info[] getTargetLineInfo(Line.Info info) {
			return getTargetLineInfo();
		}

		public boolean isLineSupported(Line.Info info) {
			return info.matches(LINE_INFO);
		}

		public Line getLine(Line.Info info) {
			if (!isLineSupported(info)) {
				throw new IllegalArgumentException("Unsupported line: " + info);
			}
			return new SilentLine();
		}

		public int getMaxLines(Line.Info info) {
			return isLineSupported(info) ? NOT_SPECIFIED : 0;
		}

		/**
		 * Empty even while lines from getLine are open, unlike a real mixer, which lists its open
		 * lines.
		 */
		public Line[] getSourceLines() {
			return new Line[0];
		}

		public Line[] getTargetLines() {
			return new Line[0];
		}

		public void synchronize(Line[] lines, boolean maintainSync) {
			throw new IllegalArgumentException("Synchronization is not supported");
		}

		public void unsynchronize(Line[] lines) {
		}

		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
			return false;
		}

		public Line.Info getLineInfo() {
			return new Line.Info(Mixer.class);
		}

		public void open() {
			open = true;
		}

		public void close() {
			open = false;
		}

		public boolean isOpen() {
			return open;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public boolean isControlSupported(Control.Type control) {
			return false;
		}

		public Control getControl(Control.Type control) {
			throw new IllegalArgumentException("Unsupported control: " + control);
		}

		public void addLineListener(LineListener listener) {
		}

		public void removeLineListener(LineListener listener) {
		}
	}

	/**
	 * Takes PCM as fast as a device would play it: a write returns once no more than a buffer's
	 * worth of it is still to be played.
	 */
	static class SilentLine implements SourceDataLine {
		private final FloatControl gain = new FloatControl(FloatControl.Type.MASTER_GAIN, -80f, 6f, 0.1f, -1, 0f,
				"dB") {
		};
		private AudioFormat format;
		private int bufferSize;
		private boolean open, running;
		private long framesWritten, playedUntil;

		public synchronized void open(AudioFormat format, int bufferSize) {
			this.format = format;
			this.bufferSize = bufferSize;
			open = true;
		}

		public void open(AudioFormat format) {
			open(format, (int) (format.getFrameRate() / 2) * format.getFrameSize());
		}

		public void open() {
			// A real line opens with a default format instead.
			throw new IllegalArgumentException("A format is needed");
		}

		public synchronized int write(byte[] data, int offset, int length) {
			if (!open) {
				return 0;
			}
			// A length that is not whole frames is cut down to whole frames here, where a real
			// SourceDataLine throws IllegalArgumentException.
			length -= length % format.getFrameSize();
			framesWritten += length / format.getFrameSize();
			// Playback time runs whether or not start was called, unlike a real line, which plays
			// nothing and so blocks writes until started.
			playedUntil = Math.max(playedUntil, System.nanoTime()) + nanos(length);
			waitUntil(playedUntil - nanos(bufferSize));
			return length;
		}

		private long nanos(int bytes) {
			return (long) (bytes / (format.getFrameRate() * format.getFrameSize()) * 1e9);
		}

		private void waitUntil(long time) {
			long wait;
			while (open && (wait = time - System.nanoTime()) > 0) {
				try {
					wait(wait / 1000000, (int) (wait % 1000000));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		public synchronized void drain() {
			waitUntil(playedUntil);
		}

		public synchronized void flush() {
			playedUntil = 0;
		}

		public synchronized void start() {
			running = true;
		}

		public synchronized void stop() {
			running = false;
		}

		public synchronized void close() {
			open = running = false;
			notifyAll();
		}

		public synchronized boolean isRunning() {
			return running;
		}

		public synchronized boolean isActive() {
			return running && playedUntil > System.nanoTime();
		}

		public synchronized boolean isOpen() {
			return open;
		}

		public AudioFormat getFormat() {
			return format;
		}

		public int getBufferSize() {
			return bufferSize;
		}

		/**
		 * Always the whole buffer here, though write may still block; a real line reports only the
		 * space left unfilled.
		 */
		public int available() {
			return bufferSize;
		}

		public int getFramePosition() {
			return (int) getLongFramePosition();
		}

		public synchronized long getLongFramePosition() {
			// Counts frames written, where a real line counts frames played.
			return framesWritten;
		}

		public long getMicrosecondPosition() {
			return (long) (getLongFramePosition() * 1e6 / format.getFrameRate());
		}

		public float getLevel() {
			return AudioSystem.NOT_SPECIFIED;
		}

		public Line.Info getLineInfo() {
			return SilentMixer.LINE_INFO;
		}

		public Control[] getControls() {
			return new Control[] { gain };
		}

		public boolean isControlSupported(Control.Type control) {
			return control == FloatControl.Type.MASTER_GAIN;
		}

		public Control getControl(Control.Type control) {
			if (!isControlSupported(control)) {
				throw new IllegalArgumentException("Unsupported control: " + control);
			}
			return gain;
		}

		/**
		 * Listeners are dropped, so no OPEN, START, STOP or CLOSE events arrive as from a real
		 * line.
		 */
		public void addLineListener(LineListener listener) {
		}

		public void removeLineListener(LineListener listener) {
		}
	}
}
