/*
 * Chains several SoundFilters so they act as one, running each in array order over the same buffer
 * range.
 */
package dh.javax.sound.filter;

/**
 * Filter sequence
 *
 */
public class FilterSequence extends SoundFilter {
	private SoundFilter[] filters;
	
	/**
	 * Construct a filter sequence with the given set of filters
	 */
	public FilterSequence(SoundFilter[] filters) {
		// The array is stored as given, so later changes to it change the sequence.
		this.filters = filters;
	}
	
	/**
	 * {@inheritDoc}
	 * */
	@Override
	public int getRemainingSize() {
		// The longest tail of any member wins. For example, members needing 0, 8 and 4 bytes give
		// 8, and an empty array gives 0.
		int max = 0;
		int loop;
		
		for (loop = 0; loop < this.filters.length; loop++) {
		    max = Math.max(max, this.filters[loop].getRemainingSize());
		}
		
		return max;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reset() {
		int loop;
		
		for (loop = 0; loop < this.filters.length; loop++) {
			this.filters[loop].reset();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void filter(byte[] buffer, int start, int length) {
		int loop;
		
		// Each filter works in place on the output of the one before it.
		for (loop = 0; loop < this.filters.length; loop++) {
			this.filters[loop].filter(buffer, start, length);
		}
	}
}
