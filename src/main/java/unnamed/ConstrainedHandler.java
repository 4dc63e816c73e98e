package unnamed;

/** Stage that handles every value through {@link #handleValue}. */
public abstract class ConstrainedHandler<T>
        extends AbstractRecord<T> {

    /** Handles a single value. */
    public abstract boolean handleValue(Object value, Description gc);

    /** Handles the value, ignoring the result. */
    @Override
    public final void process(Object arg, Description gc) {

        handleValue(arg, gc);
    }

    /** Handles the value with the default description and returns the result. */
    public final boolean accepts(Object arg) {

        return handleValue(arg, Description.DEFAULT);
    }
}
