/*
 * A condition that applies to error values only. It shifts an error's code down by a fixed offset
 * before the attribute test runs.
 */
package unnamed;

public final class OffsetCondition extends AbstractAttributed {
    private final int offset;

    public OffsetCondition(int offset, IntPredicate attributes) {
        super(attributes);
        this.offset = offset;
    }

    @Override
    public String getLabel() {
        return DefaultFunction.describe(this.offset);
    }

    /**
     * Any non-error value is rejected. For an error with code 7 and offset 3, the inherited int
     * test receives 4.
     */
    public boolean matches(DataStream value) {
        if (value instanceof ErrorValue) {
            int code = ((ErrorValue)value).getErrorCode();
            return this.matches(code - this.offset);
        } else {
            return false;
        }
    }
}
