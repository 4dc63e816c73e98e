/*
 * Shifts a distribution by a constant, returning evaluate(x) minus offset, so its zero lies where
 * evaluate(x) equals offset.
 */
package unnamed;

public class OffsetRootFunction implements DoubleFunction {
    public final double offset;
    public final AbstractDistribution function;
    
    public OffsetRootFunction(AbstractDistribution function, double offset) {
        this.function = function;
        this.offset = offset;
    }
    
    public double apply(double x) throws TooManyEvaluationsException {
        double result = Double.NaN;

        try {
            result = function.evaluate(x) - offset;
        } catch (LocalizedException2 ex) {
            throw new TooManyEvaluationsException(x, ex.getKey(), new Object[]{ex.getPattern(), ex.getArguments()});
        }

        // A NaN result becomes an exception carrying x and the offset, so callers never receive
        // NaN.
        if (Double.isNaN(result)) {
            throw new TooManyEvaluationsException(x, ErrorMessages2.NOT_A_NUMBER, new Object[]{Double.valueOf(x), Double.valueOf(offset)});
        } else {
            return result;
        }
    }
}
