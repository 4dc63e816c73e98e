/*
 * Function whose apply always throws IllegalStateException. Values come only from sumOf, which
 * passes the streams to evaluate on a shared instance built with both constructor flags false.
 */
package unnamed;

/**
 * Function that only supports evaluation over streams of values.
 */
public final class SumFunction extends FunctionBase {
    private static final SumFunction INSTANCE = new SumFunction();

    public SumFunction() {
        super(false, false);
    }

    @Override
    public double apply(final double[] args) {
        throw new IllegalStateException(StringDecoder2.decodeString(""));
    }

    public static double[] sumOf(final DataStream... streams)
        throws ComputeException {

        return INSTANCE.evaluate(streams);
    }
}
