/*
 * Returns 1/value; an input of zero gives positive or negative infinity.
 */
package unnamed;

public final class ReciprocalFunction extends MathFunction {
    @Override
    public double apply(double value) {
        return 1d / value;
    }
}
