/*
 * Exception for a value outside a range, passing the point and the OUT_OF_RANGE message with
 * point, lower and upper boxed as arguments.
 */
package unnamed;

public class ValueOutOfRangeException extends TooManyEvaluationsException {
    private static final long VERSION_ID = -4965972841162580234L;

    public ValueOutOfRangeException(final double point, final double lower, final double upper) {
        super(point, ErrorMessages2.OUT_OF_RANGE, new Object[]{Double.valueOf(point), Double.valueOf(lower), Double.valueOf(upper)});
    }
}
