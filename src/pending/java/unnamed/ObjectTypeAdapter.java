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
    public Object readValue( Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isNullable( Object bean )
    {
        return true;
    }

    @Override
    public boolean isWritable( Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Setter[] getAccessors( final Object bean )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class<Object> getType( Object bean )
    {
        return Object.class;
    }

    @Override
    public void unsupportedWrite( final Object bean, final Object value ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unsupportedSet(final Object bean, final Setter setter ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unsupportedBind( Object bean, Setter setter ) {
        throw new UnsupportedOperationException();
    }
}
