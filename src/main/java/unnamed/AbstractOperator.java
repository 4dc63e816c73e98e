/*
 * Serves as a base for operators that are reached through Selector2. select runs the subclass's
 * apply and turns a ComputeException into the DataStream that the exception carries, so callers
 * always get a stream back. The static helpers fetch one operand through Messages.operand and
 * convert it to a double, int or String, letting any ComputeException propagate out of apply. The
 * static block builds the shared operator instances once, when the class loads.
 */
package unnamed;

public abstract class AbstractOperator implements Selector2 {

    public static final Selector2 fnKind;
    public static final Selector2 fnSlice;
    public static final Selector2 fnNot;
    public static final Selector2 fnBuffer = new BufferFactory();
    public static final Selector2 fnAverage;
    public static final Selector2 fnCount;
    public static final Selector2 fnAbs;
    public static final Selector2 fnGroup;
    public static final Selector2 fnLength;
    public static final Selector2 fnMin;
    public static final Selector2 fnUpper;
    public static final String emptyString = "";
    public static final Selector2 fnInterval;

    /**
     * The error value inside the exception becomes the result, so no ComputeException ever leaves
     * select.
     */
    public final DataStream select(DataStream[] streams, int idx, int value) {
        try {
            return apply(streams, idx, value);
        } catch (ComputeException e) {
            return e.getErrorValue();
        }
    }

    public static final double evaluateNumber(DataStream stream, int v1, int v2) throws ComputeException {
        DataStream operand = Messages.operand(stream, v1, v2);
        return Messages.asDouble(operand);
    }

    public static final int evaluateInt(DataStream stream, int v1, int v2) throws ComputeException {
        DataStream streamValue = Messages.operand(stream, v1, v2);
        return Messages.asInt(streamValue);
    }

    /**
     * Subclasses compute their result here. They may throw ComputeException freely, because select
     * converts it into a value.
     */
    public abstract DataStream apply(DataStream[] streams, int v1, int v2) throws ComputeException;

    public static final String evaluateString(DataStream stream, int index, int count) throws ComputeException {
        DataStream streamAtIndex = Messages.operand(stream, index, count);
        return Messages.asString(streamAtIndex);
    }

    static {
        // fnBuffer and fnLength hold two separate BufferFactory instances. fnCount and fnSlice
        // differ only in the boolean passed to StringSliceFunction, and fnInterval and fnKind
        // differ the same way for IntervalOperator.
        fnLength = new BufferFactory();
        fnUpper = new UpperFunction();
        fnAbs = new AbsoluteFunction();
        fnMin = new SubstringOp();
        fnCount = new StringSliceFunction(true);
        fnSlice = new StringSliceFunction(false);
        fnAverage = new AverageFunction();
        fnGroup = new EqualsOperator();
        fnNot = new NotOperator();
        fnInterval = new IntervalOperator(true);
        fnKind = new IntervalOperator(false);
    }
}
