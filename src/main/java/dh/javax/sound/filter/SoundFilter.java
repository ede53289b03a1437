package dh.javax.sound.filter;

/**
 * The SoundFilter class is the basis for all filters that will be applied to a
 * streamed sound. The filter itself  operates on one audio sample at a time. If the
 * filter should carry samples across frames then the overriding class should cache the frames at
 * the end of the input as well as the end of the output.
 *
 */
public abstract class SoundFilter {
	/**
	 * Reset the filter. This will clear any carried over data from previous 
	 * sounds/filterings.
	 */
	public void reset() { }
	
	/**
	 * The additional samples required by this filter to ensure everything has
	 * fully fallen through. This MUST be divisble by 4 for 16bit stereo streams
	 * or unexpected popping will occur.
	 * 
	 * @return The additional data required by this filter in bytes
	 */
	public int getRemainingSize() { return 0; }
	
	/**
	 * Apply this filter to the given frame.
	 * 
	 * @param buffer The frame to have the filter applied to
	 */
	public void filter(byte[] buffer) {
		// Filters the whole array from 0 to buffer.length.
		filter(buffer, 0, buffer.length);
	}
	
	/**
	 * Apply this filter to the given buffer at the given offset with the given
	 * data length.
	 * 
	 * @param buffer
	 *            The buffer to have the filter applied to
	 * @param start
	 *            The offset at which to start the filter
	 * @param length
	 *            The length of data to filter
	 */
	public abstract void filter(byte[] buffer, int start, int length);

	/**
	 * Utilities to get a sample from the stream (assumed to be 16 bit stereo)
	 * 
	 * @param buffer The buffer containing the sample
	 * @param index The index within the buffer of the sample
	 * @return The sample at that index
	 */
	public static short getSample(byte[] buffer, int index) {
		// Little-endian: the low byte is at index and the high byte at index + 1. For example,
		// bytes 0x34, 0x12 give 0x1234, and 0xFF, 0xFF give -1 once narrowed to short.
		short result;
		
		result = 0;
		result |= (buffer[index + 1] & 0xFF) << 8;
		result |= (buffer[index] & 0xFF);
		
		return result;
	}

	/**
	 * Utilities to set a sample to the stream (assumed to be 16 bit stereo)
	 * 
	 * @param buffer The buffer containing the sample
	 * @param index The index within the buffer of the sample
	 * @param s The sample to be set
	 */
	public static void setSample(byte[] buffer, int index, short s) {
		// Inverse of getSample: writes the low byte first, then the high byte. index + 1 must be
		// inside the buffer.
		buffer[index] = (byte) (s & 0xFF);
		buffer[index + 1] = (byte) ((s >> 8) & 0xFF);
	}
}
