/*
 * Binds a source list property to the JTable reached through converter on the target, with a new
 * ObservableList as the target property. Items stay in list order matching their stored indices:
 * each add, insert or remove calls ensureModifiable first and keeps the indices in step through
 * shiftIndices. bind registers the one TableUpdater on converter and binder before the base bind.
 * unbind removes both listeners, deactivates binder and clears the table before the base unbind.
 * Static accessors expose the private fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class TableBinding<E, SS, TS> extends BaseBinding<SS, List<E>, TS, List>
{
    private TableUpdater listener = new TableUpdater(this);

    private JTable table;
    private ColumnTableModel holder;
    private ObservableList<TS> binder;
    private List<BindingItem> items = new ArrayList<BindingItem>();
    private boolean enabled = true;
    private Labels2<TS, ? extends JTable> converter;

    public static JTable getTable(TableBinding a)
    {
        return a.table;
    }

    public static ColumnTableModel getHolder(TableBinding a)
    {
        return a.holder;
    }

    public static ObservableList getBinder(TableBinding a)
    {
        return a.binder;
    }

    public TableBinding(ComponentMode mode, SS source, Labels2<SS, List<E>> listProperty, TS targetValue, Labels2<TS, ? extends JTable> converter, String name)
    {
        // TWO_WAY is downgraded to ONE_WAY; other modes pass through unchanged.
        super(mode == ComponentMode.TWO_WAY ? ComponentMode.ONE_WAY : mode,
              source, //source
              listProperty, //list property
              targetValue, //target
              new ObservableList<TS>(), //observable wrapper
              name //name
        );

        if(converter == null) throw new IllegalArgumentException(ByteArrayBuilder2.unscramble(""));
        this.converter = converter;
        // binder is the ObservableList given to super, read back through getTargetProperty.
        this.binder = (ObservableList)getTargetProperty();
    }

    public BindingItem addItem(Labels2<E, ?> property)
    {
        return addItem(property, null);
    }

    public BindingItem addItem(Labels2<E, ?> property, String propertyName)
    {
        ensureModifiable();

        if(property == null) throw new IllegalArgumentException(ByteArrayBuilder2.unscramble(""));

        // A name is derived only when none is given and the binding itself has a name; otherwise
        // propertyName stays null.
        if(propertyName == null && getName() != null)
            propertyName = getName() + solvazo.LightroomExporter.unscramble("");

        BindingItem item = new BindingItem(this, items.size(), property, propertyName, null);
        items.add(item);

        return item;
    }

    public BindingItem insertItem(int index, Labels2<E, ?> property)
    {
        return insertItem(index, property, null);
    }

    public BindingItem insertItem(int index, Labels2<E, ?> property, String propertyName)
    {
        ensureModifiable();

        if(property == null) throw new IllegalArgumentException(solvazo.LightroomExporter.unscramble(""));

        if(propertyName == null && getName() != null)
            propertyName = getName() + ByteArrayBuilder2.unscramble("");

        BindingItem item = new BindingItem(this, index, property, propertyName, null);

        // Example: with items at 0, 1 and 2, inserting at 1 gives the new item index 1 and moves
        // the old 1 and 2 to 2 and 3. The shift starts after index, so the new item keeps its
        // index.
        items.add(index, item);
        shiftIndices(index + 1, true);

        return item;
    }

    public boolean removeItem(BindingItem item)
    {
        ensureModifiable();

        boolean removed = items.remove(item);
        // Relies on the item's stored index matching its former position: the items after it have
        // moved down one place and are decremented from there.
        if(removed)
            shiftIndices(item.getIndex(), false);

        return removed;
    }

    public BindingItem removeItemAt(int index)
    {
        ensureModifiable();

        BindingItem item = items.remove(index);
        if(item != null)
            shiftIndices(index, false);

        return item;
    }

    public BindingItem getItem(int index)
    {
        return items.get(index);
    }

    public List<BindingItem> getItems()
    {
        // Read-only view that still reflects later changes to items.
        return Collections.unmodifiableList(items);
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public void bind()
    {
        // binder is active only when converter holds a non-null value for the target object.
        binder.setActive( hasConverterValue() );
        converter.addListener(getTargetObject(), listener);
        binder.addListener(null, listener);
        super.bind();
    }

    @Override
    public void unbind()
    {
        binder.removeListener(null, listener);
        converter.removeListener(getTargetObject(), listener);

        binder.setActive(false);
        clearTable();
        super.unbind();
    }

    public static Labels2 getConverter(TableBinding a)
    {
        return a.converter;
    }

    public static void refreshState(TableBinding a)
    {
        a.ensureModifiable();
    }

    public static ColumnTableModel setHolder(TableBinding a, ColumnTableModel holder)
    {
        a.holder = holder;
        return holder;
    }

    public static void flushState(TableBinding a)
    {
        a.ensureModifiable();
    }

    private void shiftIndices(int shiftPosition, boolean forward)
    {
        int size = items.size();
        // Adds 1 to each index from shiftPosition to the end when forward is true, otherwise
        // subtracts 1; earlier items keep their indices.
        for(int i = shiftPosition; i < size; i++)
        {
            BindingItem item = items.get(i);
            BindingItem.setIndex(item, item.getIndex() + (forward ? 1 : -1));
        }
    }

    public static boolean isValueSet(TableBinding a, Object value)
    {
        return a.hasRealValue(value);
    }

    private boolean hasRealValue(Object value)
    {
        // StatusEvent.UNSET counts as no value, just like null.
        return value != null
            && value != StatusEvent.UNSET;
    }

    private boolean hasConverterValue()
    {
        return converter.hasValue(getTargetObject())
            && converter.getValue(getTargetObject()) != null;
    }

    private void clearTable()
    {
        // Whenever table is set, holder must be set too, since it is used right after.
        if(table == null) return;

        table.setModel(new DefaultTableModel());
        table = null;

        holder.setItems(null, true);
        holder = null;
    }

    public static void resetTable(TableBinding a)
    {
        a.clearTable();
    }

    public static JTable setTable(TableBinding a, JTable table)
    {
        // Returns the table passed in, so a caller can assign it and use it in one expression.
        a.table = table;
        return table;
    }
}
