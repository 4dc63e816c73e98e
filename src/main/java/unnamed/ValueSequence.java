/*
 * Contract over integer indices: point and cumulative probabilities, an inverse cumulative lookup,
 * and a value for each iteration and parameter.
 */
package unnamed;

public interface ValueSequence extends DoubleMapping {
	double valueAt(int iteration, int parameter) throws LocalizedException2;
	int inverseCumulativeProbability(double value) throws LocalizedException2;
	double probability(int index);
	double cumulativeProbability(int index) throws LocalizedException2;
}
