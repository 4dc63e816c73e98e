package unnamed;

/**
 * Combines the values of two arguments at the same position.
 */
public abstract class CombinationRule extends VectorFunction
{
    public static final Selector2 ADD_OP
            = new AddOp();
    public static final Selector2 MIN_OP = new MinOp();
    public static final Selector2 MAX_OP = new MaxOp();
    public static final Selector2 MUL_OP = new MulOp();
    public static final Selector2 POW_OP = new SubtractOp();

    /**
     * Applies this rule to the values of both arguments at the given
     * position.
     *
     * @param x the index.
     * @param y the index.
     * @param v1 first argument.
     * @param v2 second argument.
     * @return The result, or an error value
     */
    @Override
    public DataStream evaluateBinary(int x, int y, DataStream v1, DataStream v2)
    {
        double result;
        try
        {
            final double o1
                    = evaluateAt(v1, x, y);
            final double o2
                    = evaluateAt(v2, x, y);
            result = apply(o1, o2);
            if (result == 0.0 && !(this instanceof SubtractOp))
            {
                return DoubleValue2.ZERO;
            }
            if (Double.isNaN(result) || Double.isInfinite(result))
            {
                return ErrorValue.NUM_ERROR;
            }
        }
        catch (final ComputeException ue)
        {
            return ue.getErrorValue();
        }
        return new DoubleValue2(result);
    }

    public final double evaluateAt(final DataStream vector, final int x, final int y) throws ComputeException
    {
        return Messages.asDouble(
                Messages.operand(vector, x, y));
    }

    public abstract double apply(double lhs, double rhs) throws ComputeException;
}
