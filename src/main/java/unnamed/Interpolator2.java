/*
 * Contract for sampling a DoubleFunction over an interval into arrays and for array-to-array
 * smoothing and transforming.
 */
package unnamed;

public interface Interpolator2 {
	double[] interpolate(DoubleFunction vals, double xStart, double xEnd, int steps) throws TooManyEvaluationsException, IllegalArgumentException;

	double[] smooth(double[] vals) throws IllegalArgumentException;

	double[] transform(double[] vals) throws IllegalArgumentException;

	double[] sampleCurve(DoubleFunction vals, double xStart, double xEnd, int steps) throws TooManyEvaluationsException, IllegalArgumentException;
}
