package unnamed;

/**
 * Tests whether an {@code int} value is non-negative.
 */
public final class NonNegativeTest extends IntPredicate {

    /**
     * Evaluates that integer values that are greater or equal to zero are not negative.
     *
     * @param x the integer value to evaluate.
     * @return {@code true} if the specified integer is greater or equal to zero.
     * {@code false} if x is lower than zero.
     */
    @Override
    public boolean test(int x) {
        return x >= 0;
    }
}
