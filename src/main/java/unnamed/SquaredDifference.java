/*
 * Returns (a - b) squared, so swapping the operands gives the same result.
 */
package unnamed;

public final class SquaredDifference implements BinaryFunction {
    public double apply(double leftOperand, double rightOperand) {
        double diff = leftOperand - rightOperand;
        return diff * diff;
    }
}
