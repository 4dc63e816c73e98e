/*
 * Matches every ErrorValue except the NOT_AVAILABLE instance, compared by identity; other values
 * and null fail.
 */
package unnamed;

/**
 * Whether the value is an error other than "not available".
 */
public final class LongSelector extends FilterOperator {

    @Override
    public boolean matches(DataStream value) {
        return value instanceof ErrorValue && value != ErrorValue.NOT_AVAILABLE;
    }
}
