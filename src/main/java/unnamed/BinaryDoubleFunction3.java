package unnamed;

/**
 * {@link BinaryNumericFunction} that delegates to {@link DoubleMath#power}.
 */
public final class BinaryDoubleFunction3 extends BinaryNumericFunction {

    /**
     * {@inheritDoc}
     */
    @Override
    public double compute(double a, double b) {
        return DoubleMath.power(a, b);
    }
}
