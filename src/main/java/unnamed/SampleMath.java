/*
 * Two overloads count matcher hits: a single reference yields 0 or 1, and a range is scanned row
 * by row across every column.
 */
package unnamed;

/**
 * Counts the cells of a reference or of a range whose values a matcher accepts.
 */
public final class SampleMath {
	private SampleMath() {
	}

	public static int sumMatching(DataSink ref, ValueMatcher matcher) {
		return matcher.matches(ref.getBuffer()) ? 1 : 0;
	}

	public static int sumMatching(SizedValue range, ValueMatcher matcher) {
		int count = 0;
		// Visits getLength rows by getStride columns, so an empty range yields 0.
		for (int row = 0; row < range.getLength(); row++) {
			for (int column = 0; column < range.getStride(); column++) {
				if (matcher.matches(range.slice(row, column))) {
					count++;
				}
			}
		}
		return count;
	}
}
