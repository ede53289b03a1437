/*
 * Ways to hand out a signed-PCM AudioInputStream for an AudioInput each time a sound is played.
 * The buffered variants store the input's bytes once in their constructor and build a fresh stream
 * over them on every call, so one sound can be played repeatedly; the compressed one keeps the
 * encoded bytes and decodes on each call. Stream keeps one live stream instead.
 */
package dh.javax.sound;

import dh.java.io.ByteBufferInputStream;
import dh.java.io.Streams;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public interface BufferStrategy
{

	AudioInputStream getAudioInputStream();

	@Deprecated
	class OldBufferUncompressed implements BufferStrategy
	{
		private final AudioFormat	rawFormat;
		private final long samples;
		private final byte[]		data;

		public OldBufferUncompressed(AudioInput audioInput)
		{
			super();

			AudioInputStream pcmInputStream = audioInput.getRawAudioInputStream();

			this.rawFormat = pcmInputStream.getFormat();
			// The frame count may be AudioSystem.NOT_SPECIFIED when the source length is unknown;
			// it is passed on as is.
			this.samples = pcmInputStream.getFrameLength();
			this.data = Streams.asByteArray(pcmInputStream);

			System.out.format("BufferUncompressed = %s Bytes%n", data.length);
		}

		@Override
		public AudioInputStream getAudioInputStream()
		{
			// Each call wraps the same array in a new ByteArrayInputStream, so separate plays read
			// independently.
			return new AudioInputStream(new ByteArrayInputStream(data), 
										rawFormat, 
										samples);
		}

	}

	class BufferUncompressed implements BufferStrategy
	{
		private final AudioFormat	audioFormat;
		private final long samples;
		private final ByteBuffer 	byteBuffer;

		public BufferUncompressed(AudioInput audioInput)
		{
			super();

			AudioInputStream pcmInputStream = audioInput.getRawAudioInputStream();

			this.audioFormat = pcmInputStream.getFormat();
			this.samples = pcmInputStream.getFrameLength();
			this.byteBuffer = Streams.asByteBuffer(pcmInputStream);

			System.out.format("BufferUncompressed = %s Bytes%n", byteBuffer.limit());
		}

		@Override
		public AudioInputStream getAudioInputStream()
		{
			// Rewind first, because slice starts at the current position; each slice then has its
			// own position over the shared content.
			byteBuffer.rewind();
			ByteBufferInputStream bbis = new ByteBufferInputStream(byteBuffer.slice());

			return new AudioInputStream(bbis, 
										audioFormat, 
										samples);
		}

		
	}

	class BufferCompressed implements BufferStrategy
	{
		private final AudioFormat	basicFormat, rawFormat;
		private final long samples;
		private final ByteBuffer 	byteBuffer;

		public BufferCompressed(AudioInput audioInput)
		{
			super();

			this.basicFormat = audioInput.getBasicFormat();
			this.rawFormat = audioInput.getRawFormat();

			// Reading this here consumes the stream that the AudioInput holds.
			AudioInputStream basicAudioInputStream = audioInput.getBasicAudioInputStream();
			this.samples = basicAudioInputStream.getFrameLength();
			this.byteBuffer = Streams.asByteBuffer(basicAudioInputStream);

			System.out.format("BufferCompressed = %s Bytes%n", byteBuffer.limit());
		}

		public AudioInputStream getAudioInputStream()
		{
			byteBuffer.rewind();
			ByteBufferInputStream bbis = new ByteBufferInputStream(byteBuffer.slice());

			AudioInputStream basicAudioInputStream = new AudioInputStream(bbis, 
																		  basicFormat, 
																		  samples);

			// Decoding to rawFormat happens on every call, trading CPU per play for the smaller
			// stored data.
			return AudioSystem.getAudioInputStream(rawFormat, basicAudioInputStream);
		}
	}

	class Stream implements BufferStrategy
	{
		private final AudioInputStream audioInputStream;

		public Stream(AudioInput audioInput)
		{
			super();
			this.audioInputStream = audioInput.getRawAudioInputStream();
		}

		public AudioInputStream getAudioInputStream()
		{
			// Returns the same stream object on every call, so once it has been read, a later play
			// continues from where it stopped.
			return audioInputStream;
		}

	}

}
