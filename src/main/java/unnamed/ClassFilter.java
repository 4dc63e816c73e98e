/*
 * Matches only the shared ErrorValue.NOT_AVAILABLE instance, compared by reference.
 */
package unnamed;

public final class ClassFilter extends FilterOperator {
    @Override
    public boolean matches(DataStream model) {
        return model == ErrorValue.NOT_AVAILABLE;
    }
}
