package unnamed;

/**
 * Object that checks if the item it operates on is the same instance as the predefined one.
 *
 * @param <T> type of the items
 */
public class ConstantMatcher<T> extends AbstractRecord<T> {

    private final T value;

    /**
     * Create Object that checks if the item it operates on is the same instance as the predefined one.
     *
     * @param <T> type of item
     * @param item type instance
     * @return object that checks for sameness
     */
    @MethodAnnotation
    public static <T> Processor<T> ofValue( T item ) {
        return new ConstantMatcher<>( item );
    }

    /**
     * Create Object that checks if the item it operates on is the same instance as the predefined one.
     *
     * @param <T> type of item
     * @param item type instance
     * @return object that checks for sameness
     */
    @MethodAnnotation
    public static <T> Processor<T> ofInstance( T item ) {
        return new ConstantMatcher<>( item );
    }

    public ConstantMatcher( T value ) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accepts( final Object item ) {
        return item == value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void describeTo( Description description ) {
        description.appendText( StringDecoder2.decode( "" ) ).appendValue( value )
                .appendText( MemberLookup.decodeString( "" ) );
    }
}
