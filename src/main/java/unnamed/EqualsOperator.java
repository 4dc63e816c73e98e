/*
 * Evaluates both operands as strings over the index range and returns a boolean value for exact,
 * case-sensitive equality. If either evaluation throws ComputeException, that exception's error
 * value is returned instead.
 */
package unnamed;

public final class EqualsOperator extends VectorFunction {
    public DataStream evaluateBinary(final int startIdx, final int lastIdx, final DataStream lv, final DataStream rv) {
        String left;
        String right;
        try {
            left = AbstractOperator.evaluateString(lv, startIdx, lastIdx);
            right = AbstractOperator.evaluateString(rv, startIdx, lastIdx);
        }
        catch (ComputeException ace) {
            return ace.getErrorValue();
        }
        return BooleanValue.valueOf(left.equals(right));
    }
}
