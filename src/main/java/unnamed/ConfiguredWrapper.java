/*
 * Presents a Backing as a ValueSource: size, scale, index, count, emptiness and text queries are
 * all forwarded to it. The SourceFactory given at construction is stored and returned by getType.
 */
package unnamed;

public final class ConfiguredWrapper implements ValueSource {
    private final SourceFactory config;
    private final Backing delegate;

    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    public String getText() {
        // Goes through the backing's source object, so that source must be non-null.
        return delegate.getSource().getText();
    }

    public ConfiguredWrapper(Backing wrap, SourceFactory type) {
        delegate = wrap;
        config = type;
    }

    public int getCount() {
        return delegate.getCount();
    }

    /**
     * Returns the Backing itself, the same object that getDelegate returns.
     */
    public Object getValue() {
        return delegate;
    }

    public int getWidth() {
        return delegate.getWidth();
    }

    public double getScale() {
        return delegate.getScale();
    }

    public int getHeight() {
        return delegate.getHeight();
    }

    public int getIndex() {
        return delegate.getIndex();
    }

    /**
     * The factory is built from the backing's config source, so wrapper must be non-null here.
     */
    public ConfiguredWrapper(Backing wrapper) {
        this(wrapper, new TableSourceFactory(wrapper.getConfigSource()));
    }

    public SourceFactory getType() {
        return config;
    }

    public Backing getDelegate() {
        return delegate;
    }
}
