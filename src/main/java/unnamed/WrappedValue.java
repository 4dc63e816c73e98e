/*
 * The base for a lookup value. It remembers the runtime class of the value it was built from, and
 * convert answers TYPE_MISMATCH for null or for any other class before calling compareWith.
 */
package unnamed;

/**
 * A value to look up, compared with candidates of its own type.
 */
public abstract class WrappedValue implements Converter3 {
    private final Class<? extends DataStream> type;

    protected WrappedValue(DataStream value) {
        this.type = value.getClass();
    }

    public final CompareResult convert(DataStream other) {
        // The match is on the exact class, so a subclass of the original value's class also counts
        // as a mismatch.
        if (other == null || other.getClass() != type) {
            return CompareResult.TYPE_MISMATCH;
        }
        return compareWith(other);
    }

    public abstract CompareResult compareWith(DataStream other);

    public abstract String getText();
}
