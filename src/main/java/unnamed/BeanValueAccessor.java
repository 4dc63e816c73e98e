/*
 * Exposes a BindingItem as a read-only value behind the Labels2 accessor methods. getValue and
 * hasValue delegate to the item, setValue always throws, and the listener methods keep no
 * listeners. Neither constructor sets the item; assignValue installs it and must run before
 * hasValue, getValue or getValueType, since all three dereference it.
 */
package unnamed;

/**
 * A read-only value accessor backed by a binding item.
 */
public final class BeanValueAccessor extends Labels2 {

    private BindingItem value;
    public final TableBinding parent;

    public BeanValueAccessor(TableBinding parent, AccessMarker token) {
        this(parent);
    }

    /**
     * @param parent the owning table binding.
     */
    private BeanValueAccessor(TableBinding parent) {
        super();
        this.parent = parent;
    }

    @Override
    public boolean hasValue(Object context) {
        return this.value.isBound();
    }

    @Override
    public boolean isWritable(Object context) {
        return true;
    }

    @Override
    public Object getValue(Object context) {
        // Only a bound item yields a value; an unbound item makes this throw
        // UnsupportedOperationException instead of returning null.
        if (this.value.isBound()) {
            return BindingItem.getValue(this.value);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(Object context, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<? extends Object> getValueType(Object context) {
        // When the item reports a null type, the answer falls back to Object.class.
        return BindingItem.getType(this.value) == null ? Object.class : BindingItem.getType(this.value);
    }

    @Override
    public void addListener(Object bean, IdListener listener) {

    }

    @Override
    public void removeListener(Object bean, IdListener listener) {

    }

    @Override
    public IdListener[] getListeners(Object bean) {
        return new IdListener[0];
    }

    public static BindingItem assignValue(BeanValueAccessor accessor, BindingItem item) {
        accessor.value = item;
        return item;
    }
}
