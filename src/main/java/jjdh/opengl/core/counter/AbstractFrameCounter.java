package jjdh.opengl.core.counter;

/**
 * Shared frame state; subclasses decide when fps is recalculated and frames reset.
 */
public abstract class AbstractFrameCounter implements FrameCounter {

	/* Number of frames counted since last starting and frames per second */
	protected int frames = 0;
	/**
	 * Stays 0 until the first measurement completes.
	 */
	protected float fps = 0;

	@Override
	public abstract void addOneFrame();

	@Override
	public int getFrames() {
		return frames;
	}

	@Override
	public float getFramesPerSecond() {
		return fps;
	}

	@Override
	public String toString() {
		return String.format("%5.1f fps", fps);
	}

	public String detailedToString() {
		return String.format("%6.2f fps, based on %3d Frames", fps, frames);
	}

}
