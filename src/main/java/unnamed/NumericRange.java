/*
 * Describes a bound whose upper limit and inclusiveness are kept for callers. The error message
 * passed to BaseRange depends on inclusive.
 */
package unnamed;

public class NumericRange extends BaseRange {

    private static final long serialVersionUID = 4330003017885151975L;
    private final Number upper;
    private final boolean inclusive;

    public NumericRange(LocalizedText description, Number value, Number upper, boolean inclusive) {
        // inclusive picks the inclusive-bound message, otherwise the exclusive one.
        super(description, inclusive ? ErrorMessages2.NUMBER_ABOVE_INCLUSIVE_BOUND
                : ErrorMessages2.NUMBER_ABOVE_EXCLUSIVE_BOUND, value, upper);
        this.upper = upper;
        this.inclusive = inclusive;
    }

    public NumericRange(Number value, Number upper, boolean inclusive) {
        // Creates the same range with a null description.
        this(null, value, upper, inclusive);
    }

    public Number getUpper() {
        return upper;
    }

    public boolean getInclusive() {
        return inclusive;
    }
}
