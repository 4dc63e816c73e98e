/*
 * Holds two Candidate references fixed at construction. toString passes first, then second, to
 * String.format, using the pattern from FormatStrings.decode.
 */
package unnamed;

public class ValuePair {

	private final Candidate first;
	private final Candidate second;

	public ValuePair(final Candidate first, final Candidate second) {
		this.first = first;
		this.second = second;
	}

	public Candidate getFirst() {
		return this.first;
	}

	public Candidate getSecond() {
		return this.second;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return String.format(FormatStrings.decode(""),
				this.getFirst(), this.getSecond());
	}
}
