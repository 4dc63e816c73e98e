/*
 * Keeps the smaller operand via Math.min, which gives NaN if either operand is NaN.
 */
package unnamed;

public final class MinOp extends CombinationRule {

	public double apply(double left, double right) {
		return Math.min(left, right);
	}

}
