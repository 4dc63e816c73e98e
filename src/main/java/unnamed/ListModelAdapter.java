/*
 * Exposes a ListBinding-backed observable list as a Swing ListModel with a single column, taken
 * from model.getBinding(). Reads go through the base class: getSize uses size3() and getElementAt
 * reads column 0 of the row. Change callbacks from the base class become ListDataEvents that are
 * sent to every registered ListDataListener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ListModelAdapter extends ObservableListBase implements ListModel
{
    public final ListBinding model;

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes listeners
     * while an event is being delivered does not disturb the dispatch loop.
     */
    private final List<ListDataListener> listeners = new CopyOnWriteArrayList<ListDataListener>();

    public ListModelAdapter(ListBinding model)
    {
        this.model = model;
    }

    @Override
    public int getSize()
    {
        return size3();
    }

    @Override
    public Object getElementAt(int index)
    {
        return readValue(index, 0);
    }

    @Override
    public ColumnDescriptor[] createDescriptors()
    {
        return new ColumnDescriptor[]{model.getBinding()};
    }

    @Override
    public void insertRange(int index, int count)
    {
        assert count > 0;

        // ListDataEvent intervals include both ends, so index 4 with count 3 spans 4 to 6. The
        // assert keeps the end from falling below the start.
        ListDataEvent evt = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index, index + count - 1);

        for(ListDataListener listener : listeners)
            listener.intervalRemoved(evt);
    }

    @Override
    public void removeRange(int index, int count)
    {
        fireContentsChanged(index, index);
    }

    @Override
    public void updateRange(int index, int count)
    {
        assert count > 0;

        ListDataEvent evt = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index, index + count - 1);

        for(ListDataListener listener : listeners)
            listener.intervalAdded(evt);
    }

    @Override
    public void fireUpdate(int index)
    {
        fireContentsChanged(index, index);
    }

    @Override
    public void onChanged()
    {
        fireContentsChanged(0, size3());
    }

    private void fireContentsChanged(int start, int end)
    {
        // start and end are passed through unchanged; fireUpdate uses the same index for both to
        // mark a single row.
        ListDataEvent evt = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, start, end);

        for(ListDataListener listener : listeners)
            listener.contentsChanged(evt);
    }

    @Override
    public void addListDataListener(ListDataListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListDataListener(ListDataListener listener)
    {
        listeners.remove(listener);
    }
}
