/*
 * A filter that matches every value except a StringValue; null also matches.
 */
package unnamed;

/**
 * Whether the value is not a text.
 */
public final class FloatSelector extends FilterOperator {

    @Override
    public boolean matches(DataStream value) {
        return !(value instanceof StringValue);
    }
}
