/*
 * Returns the double product of both operands; infinity times zero gives NaN.
 */
package unnamed;

public final class MultiplyOperator extends DoubleOperator {

    @Override
    public double apply(double a, double b) {
        return a * b;
    }
}
