/*
 * Returns BooleanValue.FALSE for every call, ignoring the column index and the column type.
 */
package unnamed;

public final class StandardFactory extends Factory {
    public DataStream create(int columnIndex, int columnType) {
        return BooleanValue.FALSE;
    }
}
