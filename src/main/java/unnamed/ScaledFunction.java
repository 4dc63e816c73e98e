package unnamed;

/**
 * A function that returns the sine of its argument.
 * 
 */
public final class ScaledFunction extends MathFunction {

    @Override
    public double apply(double x) {
        return MathUtils.sin (x);
    }
}
