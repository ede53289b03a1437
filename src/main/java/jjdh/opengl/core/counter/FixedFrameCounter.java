package jjdh.opengl.core.counter;

public class FixedFrameCounter extends AbstractFrameCounter {

	protected int resolution;
	protected long startTime;

	/**
	 * Counts fps, calculate it every 30 frames.
	 */
	public FixedFrameCounter() {
		this(30);
	}

	/**
	 * Counte the fps, calculate it every frames count as a parameter.
	 * 
	 * @param loopCount
	 *            number of frames between two calculations
	 */
	public FixedFrameCounter(int loopCount) {
		resolution = loopCount;
		startTime = System.nanoTime();
	}

	@Override
	public void addOneFrame() {
		// The call that triggers the calculation is the resolution-th frame and resets frames to 0.
		if (frames < resolution - 1) {
			frames++;
		} else {
			long now = System.nanoTime();
			long delta = now - startTime;

			// Example: 30 frames over 500000000 ns (0.5 s) gives 60 fps.
			fps = resolution * 1000000000f / delta;
			startTime = now;
			frames = 0;
		}
	}

	@Override
	public String detailedToString() {
		return String.format("%s, Resolution %d Frames, Last Start at %d NN", super.detailedToString(), resolution,
				startTime);
	}

}
