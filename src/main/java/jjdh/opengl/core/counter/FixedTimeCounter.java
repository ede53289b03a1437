package jjdh.opengl.core.counter;

import java.util.concurrent.TimeUnit;

public class FixedTimeCounter extends AbstractFrameCounter {

	/* Time Measurement */
	protected long resolution;
	protected long startTime;

	/**
	 * Counts fps, calculate it every second.
	 */
	public FixedTimeCounter() {
		this(1, TimeUnit.SECONDS);
	}

	/**
	 * Counts the fps, calculate it every time the given number of milliseconds
	 * has passed.
	 * 
	 * @param milliseconds
	 *            time between two calculations
	 */
	public FixedTimeCounter(int milliseconds) {
		this(milliseconds, TimeUnit.MILLISECONDS);
	}

	public FixedTimeCounter(long duration, TimeUnit timeUnit) {
		// Stored in nanoseconds to compare directly with System.nanoTime differences.
		this.resolution = timeUnit.toNanos(duration);
		startTime = System.nanoTime();
	}

	@Override
	public void addOneFrame() {
		// calcuate it in nano seconds accuracy
		long now = System.nanoTime();
		long delta = now - startTime; // delta in nano seconds

		// The current frame is counted before the check, so it belongs to the measurement it
		// completes.
		frames++;

		// Recalculated only once more than resolution has passed; for example, 75 frames in 1.25 s
		// gives 60 fps.
		if (delta > resolution) {
			fps = 1000000000f * frames / delta;
			startTime = now;
			frames = 0;
		}
	}

	@Override
	public String detailedToString() {
		return String.format("%s, Resolution %d NN (NanoSeconds), Last Start at %d NN", super.detailedToString(),
				resolution, startTime);
	}

}
