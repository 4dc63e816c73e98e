/*
 * Filter that accepts a stream only if it is a DoubleValue2; null fails instanceof and is
 * rejected.
 */
package unnamed;

public final class DoubleValueMatcher extends FilterOperator {
    public boolean matches(DataStream parseMatch) {
        if (parseMatch instanceof DoubleValue2)
            return true;
        return false;
    }
}
