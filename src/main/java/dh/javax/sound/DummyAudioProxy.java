/*
 * Null-object proxy for sounds that never started: never alive, stop does nothing, and
 * getVolumeControl returns null, so callers must check for null.
 */
package dh.javax.sound;

import javax.sound.sampled.FloatControl;

public class DummyAudioProxy implements AudioProxy
{

	/* (non-Javadoc)
	 * @see dh.javax.sound.AudioProxy#isAlive()
	 */
	@Override
	public boolean isAlive()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see dh.javax.sound.AudioProxy#stop()
	 */
	@Override
	public void stop()
	{

	}

	/* (non-Javadoc)
	 * @see dh.javax.sound.AudioProxy#getVolumeControl()
	 */
	@Override
	public FloatControl getVolumeControl()
	{
		return null;
	}

}
