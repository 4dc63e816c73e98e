/*
 * Keeps one slot per item of an owning ObservableListBase and creates a Subscription in a slot
 * only when ensureItem asks for it. Slot positions are kept in step with the owner as items are
 * inserted and removed. initialize must run first; until then, or after releaseAll, the slot list
 * is null and every other instance method fails. Clearing or removing a slot unsubscribes any
 * subscription it held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal implementation used by {@link ObservableListBase}.
 */
public final class LazyItemList
{
    /**
     * @return context of items list
     */
    public static ColumnDescriptor contextOf( final LazyItemList lil )
    {
        return lil.context;
    }

    private final ColumnDescriptor context;

    public final ObservableListBase owner;
    private List<Subscription> items;

    public LazyItemList( final ObservableListBase owner, final ColumnDescriptor context )
    {
        this.owner = owner;
        this.context = context;
    }

    public void initialize()
    {
        final int size = ObservableListBase.itemsOf( owner ).size();
        // The list is presized and filled with nulls so that slot i lines up with owner item i; an
        // owner with zero items gives an empty list.
        this.items = new ArrayList<Subscription>( size );
        for( int i = 0; i < size; i++ )
        {
            this.items.add( null );
        }
    }

    private void insertNulls( final int start, final int count )
    {
        for( int i = 0; i < count; i++ ) {
            // Each add at start shifts the later slots right, so count nulls end up at start
            // through start+count-1.
            this.items.add( start, null );
        }
    }

    private void clearSlot( int index )
    {
        final Subscription current = this.items.get(index);
        if (null != current) {
            current.unsubscribe();
        }
        this.items.set( index, null );
    }

    public void ensureItem( final int index )
    {
        // An occupied slot is left alone, so repeated calls create at most one subscription per
        // index.
        if( this.items.get( index ) == null )
        {
            final Subscription subscription = new Subscription( this, owner.getItemAt( index ) );
            this.items.set( index, subscription );
        }
    }

    public void remove( final Subscription subscription )
    {
        // indexOf matches by equals, and an absent subscription gives -1, which is passed on
        // unchanged.
        final int index = items.indexOf( subscription );
        owner.removeRange( index, this.context.getIndex() );
    }

    private void removeRange( int posn, int length )
    {
        while( length-- > 0 )
        {
            // Removing at the same posn each time takes the next slot, so length consecutive slots
            // go.
            final Subscription subscription = this.items.remove( posn );
            if( subscription != null ) {
                subscription.unsubscribe();
            }
        }
    }


    public static void clearSlotOf(LazyItemList list, int index) {
        list.clearSlot( index );
    }

    public static void removeRangeOf(LazyItemList lazyItemList, int index, int size) {
        lazyItemList.removeRange(index, size);
    }

    /**
     * end is used as the number of null slots inserted at start.
     */
    public static void insertRangeOf(LazyItemList lazyItemList, int start, int end) {
        lazyItemList.insertNulls(start, end);
    }

    public void releaseAll()
    {
        for( final Subscription subscription : this.items ) {
            if( subscription != null )
            {
                subscription.unsubscribe();
            }
        }
        this.items = null;
    }

}
