/*
 * Accepts a value only if it is an ErrorValue or a subclass of it; null is rejected.
 */
package unnamed;

/**
 * Whether the value is an error.
 */
public final class IntSelector extends FilterOperator {

    @Override
    public boolean matches(DataStream value) {
        return value instanceof ErrorValue;
    }
}
