package dh.javax.sound;

import javax.sound.sampled.FloatControl;

/**
 * Handle to a played sound: tells whether it is still playing, stops it
 * and gives access to its volume.
 */

public interface AudioProxy
{

	/**
	 * Tells whether the sound is still playing.
	 */
	public boolean isAlive();

	public void stop();

	/**
	 * May return null when no volume control is available.
	 */
	public FloatControl getVolumeControl();

}
