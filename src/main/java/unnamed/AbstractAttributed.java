/*
 * Holds an IntPredicate that is applied to a comparison result. A subclass compares a value with
 * its own and passes the result to matches; for example, a predicate that accepts positive results
 * gives a greater-than match.
 */
package unnamed;

/**
 * A matcher comparing values with a given one: the operator tests the comparison's result.
 */
public abstract class AbstractAttributed implements ValueMatcher {
    private final IntPredicate operator;

    protected AbstractAttributed(IntPredicate operator) {
        this.operator = operator;
    }

    // the text of the value compared with
    public abstract String getLabel();

    protected final boolean matches(int comparison) {
        return operator.test(comparison);
    }
}
