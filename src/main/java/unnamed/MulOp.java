/*
 * Combines two operands by double multiplication; an overflow gives infinity rather than an error.
 */
package unnamed;

public final class MulOp extends CombinationRule {

	public double apply(double left, double right) {
		return left * right;
	}

}
