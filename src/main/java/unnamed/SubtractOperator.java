/*
 * apply returns a − b, so operand order matters: apply(5, 2) is 3.
 */
package unnamed;

public final class SubtractOperator extends DoubleOperator {

    @Override
    public double apply(double a, double b) {
        return a - b;
    }
}
