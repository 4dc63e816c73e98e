/*
 * Matches only StringValue instances; null and every other value type fail.
 */
package unnamed;

/**
 * Whether the value is a text.
 */
public final class LkOnlyFilter extends FilterOperator {

    @Override
    public boolean matches(DataStream value) {
        return value instanceof StringValue;
    }
}
