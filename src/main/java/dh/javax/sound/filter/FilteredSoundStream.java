package dh.javax.sound.filter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper to allow filters to be appled to input streams
 */
public class FilteredSoundStream extends FilterInputStream {
	/** Unknown remaining size */
	private static final int REMAINING_SIZE_UNKNOWN = -1;
	
	/** The filter applied to this sound stream */
	private SoundFilter soundFilter;
	/** Remaining size in this sound stream */
	private int remainingSize;

	
	/**
	 * Create a filter stream on a sound stream
	 * 
	 * @param in The input stream to wrap
	 * @param soundFilter The sound filter to apply to the input stream
	 */
	public FilteredSoundStream(InputStream in, SoundFilter soundFilter) {
		super(in);
		
		this.soundFilter = soundFilter;
		this.remainingSize = REMAINING_SIZE_UNKNOWN;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int read;
		
		read = super.read(buffer, offset, length);
		
		// Real data is filtered in place and returned unchanged in length.
		if (read > 0) {
			this.soundFilter.filter(buffer, offset, read);
			
			return read;
		}
		
		// At end of input, the filter's tail is read once and rounded down to whole 4-byte frames.
		// For example, 10 becomes 8.
		if (this.remainingSize == REMAINING_SIZE_UNKNOWN) {
			this.remainingSize = this.soundFilter.getRemainingSize();
			this.remainingSize = (this.remainingSize/4)*4;
		}
		
		if (this.remainingSize > 0) {
			int min;
			int loop;
			
			// Zeros are fed through the filter so it can flush the samples it carries. No call
			// returns more than length bytes.
			min = Math.min(length, this.remainingSize);
			
			for (loop = offset; loop < offset+min; loop++) {
				buffer[loop] = (byte) 0;
			}
			
			this.soundFilter.filter(buffer, offset, min);
			this.remainingSize -= min;
			
			return min;
		}
		
		// End of stream is reported only after the tail has been used up.
		return -1;
	}

}
