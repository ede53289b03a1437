package jjdh.opengl.core.counter;

/**
 * Counts rendered frames and reports a frames-per-second value that each implementation refreshes
 * at its own interval.
 */
public interface FrameCounter {

	/**
	 * To be called once for each frame.
	 */
	public void addOneFrame();
	
	/**
	 * Returns the number of frames counted since the last measurement
	 * 
	 * @return the number of frames counted since the last measurement
	 */
	public abstract int getFrames();
	
	/**
	 * Returns the frames per second
	 * 
	 * @return the fps representing the last measured val ue
	 */
	public abstract float getFramesPerSecond();
	
	@Override
	public String toString();

	/**
	 * Returns a detailed string that documents the current states
	 * 
	 * @return a detailed string that documents the current states
	 */
	public String detailedToString(); 

	
}
