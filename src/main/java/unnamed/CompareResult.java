/*
 * Four shared instances stand for the outcomes of comparing a looked-up value, built from an int
 * comparison through of. A search asks isMatch, isBound and isRun instead of reading the sign.
 */
package unnamed;

/**
 * How a looked-up value compares with a candidate: less, equal, greater, or of another type.
 */
public final class CompareResult {
    public static final CompareResult LESS = new CompareResult(-1, false);
    public static final CompareResult EQUAL = new CompareResult(0, false);
    public static final CompareResult GREATER = new CompareResult(1, false);
    /**
     * Sign 0 here never counts as a match, because isMatch and isBound check the flag first.
     */
    public static final CompareResult TYPE_MISMATCH = new CompareResult(0, true);

    private final int sign;
    private final boolean typeMismatch;

    private CompareResult(int sign, boolean typeMismatch) {
        this.sign = sign;
        this.typeMismatch = typeMismatch;
    }

    // the result for a comparison's number: below zero less, zero equal, above greater
    public static CompareResult of(int comparison) {
        // For example, a compareTo result of -5 maps to LESS, whose isBound is true. Only these
        // constants exist, so == comparison works.
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : EQUAL;
    }

    // of another type: the search skips over the run of such values
    public boolean isRun() {
        return typeMismatch;
    }

    /**
     * True for EQUAL only; GREATER gives false from all three tests.
     */
    public boolean isMatch() {
        return !typeMismatch && sign == 0;
    }

    // the looked-up value is less: the match lies before
    public boolean isBound() {
        return !typeMismatch && sign < 0;
    }
}
