/*
 * Combines two values by keeping the larger; Math.max gives NaN if either value is NaN.
 */
package unnamed;

public final class MaxOp extends CombinationRule {

	public double apply(double left, double right) {
		return Math.max(left, right);
	}

}
