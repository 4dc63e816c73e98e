/*
 * Column descriptor that binds one property of the list's elements to a BeanValueAccessor target
 * created for the table, and links that target back to this column on construction. Its static
 * helpers give the table access to the column's edit state. They set the edited element as the
 * source, store and read the pending value, bind and unbind, fetch the target result, and expose
 * the value class and the index setter.
 */
package unnamed;

/**
 * A column of a TableBinding: reads its value from each element of the bound list. While a
 * cell is edited, the edited element is its source object and the new value its target's.
 */
public final class BindingItem<E> extends ColumnDescriptor {
    private Class<?> valueClass;
    private String header;
    /**
     * Columns start writable until setWritable(false) is called.
     */
    private boolean writable = true;
    private Object pending;

    public BindingItem(TableBinding table, int index, Labels2<E, ?> property, String name, AccessMarker marker) {
        super(index, property, new BeanValueAccessor(table, null), name);
        // The accessor is created without the column and given it afterwards, because this cannot
        // be passed among the arguments of super.
        BeanValueAccessor.assignValue((BeanValueAccessor) getTargetProperty(), this);
    }

    public Class<?> getValueClass() {
        return valueClass;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    static void setIndex(BindingItem item, int index) {
        // Lets the table renumber the column, e.g. after columns are reordered or removed.
        item.setIndex(index);
    }

    static Object getValue(BindingItem item) {
        return item.pending;
    }

    static Class<?> getType(BindingItem item) {
        return item.valueClass;
    }

    static void setOriginal(BindingItem item, Object element) {
        // The edited element becomes the binding's source object.
        item.setSourceObject(element);
    }

    static void setPending(BindingItem item, Object value) {
        // Stores the new value; getValue hands it to the target until the next setPending.
        item.pending = value;
    }

    static void commit(BindingItem item) {
        item.bind();
    }

    /** Saves the edited value to the element; null when saved. */
    static Result validate(BindingItem item) {
        return item.getTargetResult();
    }

    static void apply(BindingItem item) {
        item.unbind();
    }
}
