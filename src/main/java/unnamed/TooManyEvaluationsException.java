/*
 * Exception holding the one-dimensional evaluation argument, with its message from a LocalizedText
 * pattern or from a cause alone.
 */
package unnamed;

public class TooManyEvaluationsException extends LocalizedException2 {
    private static final long serialVersionUID = 1L;
    private final double argument;

    public TooManyEvaluationsException(double argument, LocalizedText pattern, Object... arguments) {
        super(pattern, arguments);
        this.argument = argument;
    }

    public TooManyEvaluationsException(double[] point, LocalizedText pattern, Object... arguments) {
        // {2.5} stores 2.5, {1, 2} stores NaN, and a null array throws NullPointerException.
        this(point.length == 1 ? point[0] : Double.NaN, pattern, arguments);
    }

    public TooManyEvaluationsException(Throwable cause, double[] point) {
        super(cause);
        this.argument = point.length == 1 ? point[0] : Double.NaN;
    }
}
