/*
 * Adapts a bean whose value type is reported as Object and which is reported writable for every
 * bean. Reading a value, setting it, testing for it and each listener method throw
 * UnsupportedOperationException, so callers can rely only on isWritable and getValueType. The
 * metadata given at construction is stored as is.
 */
package unnamed;

/**
 * Get/set value on Object Bean
 */
public final class ObjectTypeAdapter extends Labels2 {

    public final ListBinding metadata;

    public ObjectTypeAdapter( final ListBinding metadata )
    {
        this.metadata = metadata;
    }

    @Override
    public Object getValue( Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isWritable( Object bean )
    {
        return true;
    }

    @Override
    public boolean hasValue( Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public IdListener[] getListeners( final Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<Object> getValueType( Object bean )
    {
        // The bean argument is ignored.
        return Object.class;
    }

    @Override
    public void setValue( final Object bean, final Object value ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addListener(final Object bean, final IdListener setter ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeListener( Object bean, IdListener setter ) {
        throw new UnsupportedOperationException();
    }
}
