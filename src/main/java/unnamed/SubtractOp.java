package unnamed;

/**
 * The binary subtraction operator.
 */
public final class SubtractOp extends CombinationRule {

	public double apply(double left, double right) {
		return left - right;
	}

}
