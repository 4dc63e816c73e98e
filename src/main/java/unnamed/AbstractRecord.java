package unnamed;

/**
 * Base class for Processor implementations.
 */
public abstract class AbstractRecord<T>
    implements Processor<T> {
    /**
     * Appends a description of the given object.
     * @param s the object to describe
     * @param buf the description to append to
     */
    public void process(final Object s, final Description buf) {
        buf.appendText(Messages.decodeText((Object) "")).appendValue(s);
    }

    /** Deprecated no-op. */
    @Deprecated
    public final void reset() { }

    /** {@inheritDoc} */
    @Override public String toString() {
        return AppendablePrinter.describe(this);
    }
}
