/*
 * An error for a number under its lower bound. It passes the value and the bound to BaseRange,
 * with a message chosen by the inclusive flag or one the caller gives.
 */
package unnamed;

/**
 * A number below its lower bound.
 */
public class NumericRange2 extends BaseRange {

    private static final long serialVersionUID = 1L;

    public NumericRange2(Number value, Number lower, boolean inclusive) {
        super(inclusive ? ErrorMessages2.NUMBER_BELOW_INCLUSIVE_BOUND
                : ErrorMessages2.NUMBER_BELOW_EXCLUSIVE_BOUND, value, lower);
    }

    public NumericRange2(LocalizedText specific, Number value, Number lower, boolean inclusive) {
        super(specific, value, lower);
    }
}
