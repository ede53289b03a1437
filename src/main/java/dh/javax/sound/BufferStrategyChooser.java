/*
 * Policies for picking a BufferStrategy for an AudioInput; each of the three shown always builds
 * the same kind, whatever the input.
 */
package dh.javax.sound;

public interface BufferStrategyChooser
{

	BufferStrategy chooseStrategy(AudioInput audioInput);

	class AlwaysStream implements BufferStrategyChooser
	{

		@Override
		public BufferStrategy chooseStrategy(AudioInput audioInput)
		{
			// SoundFacade installs this policy by default.
			return new BufferStrategy.Stream(audioInput);
		}
	}

	class AlwaysBufferUncompressed implements BufferStrategyChooser
	{

		@Override
		public BufferStrategy chooseStrategy(AudioInput audioInput)
		{
			return new BufferStrategy.BufferUncompressed(audioInput);
		}
	}

	class AlwaysBufferCompressed implements BufferStrategyChooser
	{

		@Override
		public BufferStrategy chooseStrategy(AudioInput audioInput)
		{
			return new BufferStrategy.BufferCompressed(audioInput);
		}

	}
}
