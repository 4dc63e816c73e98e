/*
 * Reduces one DataSink or SizedValue input to a double through SampleMath.sumMatching with an
 * exact-match converter and wraps the result as a DoubleValue2. Any other input type throws
 * IllegalArgumentException naming its class.
 */
package unnamed;

public final class ScaleOperation extends ArrayFunction {

	private static final ValueMatcher converter = new ExactValueMatcher();

	public DataStream evaluateSingle(int sampleSize, int index, DataStream value) {
		double result;
		if (value instanceof DataSink) {
			result = SampleMath.sumMatching((DataSink)value, converter);
		} else if (value instanceof SizedValue) {
			result = SampleMath.sumMatching((SizedValue)value, converter);
		} else {
			throw new IllegalArgumentException(ErrorTable.decodeString("")
				+ value.getClass().getName() + ScoreComparator2.xorString(""));
		}
		return new DoubleValue2(result);
	}
}
