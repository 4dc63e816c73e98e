/*
 * Combines two doubles by addition, so IEEE rules decide what happens with infinities and NaN.
 */
package unnamed;

public final class AddOp extends CombinationRule {

	public double apply(double left, double right) {
		return left + right;
	}

}
