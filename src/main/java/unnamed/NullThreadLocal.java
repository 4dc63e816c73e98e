package unnamed;

/**
 * A simple ThreadLocal that returns <strong>null</strong> as the initial value.
 *
 * @param <T> the type of the value in the ThreadLocal.
 */
public final class NullThreadLocal<T> extends ThreadLocal<T> {
    /**
     * Initializes the NullThreadLocal.
     *
     */
    public NullThreadLocal() {
    }

    /**
     * Each thread will initially return {@code null} for its value.
     *
     * @return {@code null} each and every time
     */
    @Override
    public T initialValue() {
        return null;
    }
}
