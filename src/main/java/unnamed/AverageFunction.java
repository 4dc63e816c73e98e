/*
 * Averages an array of doubles, giving 0 for an empty array instead of calling the average helper.
 */
package unnamed;

public final class AverageFunction 
	extends QuantityKinds {

	@Override
	public double apply(double[] values) {
		return values.length > 0 ? ArrayMath.average(values) : 0;
	}
}
