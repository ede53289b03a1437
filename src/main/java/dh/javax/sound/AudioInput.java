package dh.javax.sound;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Holds a sound source: the decoded stream as read, its format, and the signed PCM format it can
 * be converted to for playback.
 */
public class AudioInput
{

	final InputStream inputStream;

	final AudioInputStream	basicAudioInputStream;
	final AudioFormat		basicFormat, rawFormat;

	public AudioInput(InputStream inputStream)
	{
		super();
		if (inputStream == null) throw new IllegalArgumentException("The given Input Stream is equals null.");

		// AudioSystem.getAudioInputStream needs mark/reset to probe the file type, so a stream
		// without it is wrapped in a BufferedInputStream.
		this.inputStream = inputStream.markSupported() ? inputStream : new BufferedInputStream(inputStream);

		// asAudioInputStream returns null for unreadable input; getFormat below then throws
		// NullPointerException.
		this.basicAudioInputStream = SoundFacade.asAudioInputStream(this.inputStream);
		this.basicFormat = basicAudioInputStream.getFormat();
		this.rawFormat = asRawPCM(basicFormat);
	}

	public InputStream getInputStream()
	{
		return inputStream;
	}

	public AudioInputStream getBasicAudioInputStream()
	{
		return basicAudioInputStream;
	}

	public AudioFormat getBasicFormat()
	{
		return basicFormat;
	}

	public AudioFormat getRawFormat()
	{
		return rawFormat;
	}

	/**
	 * Every call builds a new converter over the same basic stream, so all returned streams share
	 * its read position.
	 */
	public AudioInputStream getRawAudioInputStream()
	{
		return AudioSystem.getAudioInputStream(rawFormat, basicAudioInputStream);
	}

	@Override
	public String toString()
	{
		return String.format("Process InputStream %s:%nBasicFormat = %s%nRawFormat = %s%n", inputStream, basicFormat, rawFormat);
	}

	/**
	 * Converts the given Format, which could by a<code>MPEG</code>-Format or
	 * a<code>PCM-UNSIGNED</code>-Format, into a <code>PCM_SIGNED</code>-Format. 
	 *
	 * @param basic 	the basic AudioFormat to convert into a <code>PCM_SIGNED</code>-Format.
	 * 
	 * @return	A Format of this type <code>PCM_SIGNED</code>.
	 * @see AudioFormat.Encoding#PCM_SIGNED
	 * 
	 */
	protected static AudioFormat asRawPCM(AudioFormat basic)
	{
		AudioFormat rawFormat;

		// Any other encoding maps to 16-bit little-endian signed PCM with the same rate and
		// channels. A frame holds 2 bytes per channel, e.g. 4 bytes for stereo, and the frame rate
		// equals the sample rate.
		if (basic.getEncoding() != AudioFormat.Encoding.PCM_SIGNED)
			rawFormat = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED,     // TYPE
					basic.getSampleRate(),  // TYPE, FREQUENCY
					16,                     // TYPE, BITS PER SAMPLE
					basic.getChannels(),    // TYPE, CHANNELS
					basic.getChannels() * 2,// TYPE, BYTES PER FRAME
					basic.getSampleRate(),  // TYPE, FRAME RATE
					false                   // TYPE, BIG-ENDIAN ? 
			);
		else rawFormat = basic; // assert(basic is raw PCM SIGNED FORMAT) !!!

		return rawFormat;
	}
}
