/*
 * Holds one column's position in its list binding and passes the source and target slots to Item.
 * reset and onDetach are empty here, so this binding keeps no state of its own to undo.
 */
package unnamed;

/**
 * A binding of one column of a list, table or combo box: its source slot is read from
 * each element, its target slot is the column. The list binding it belongs to binds it.
 */
public abstract class ColumnDescriptor extends Item<Object, Object, Object, Object> {
    private int index;

    public ColumnDescriptor(int index, Labels2 source, Labels2 target, String name) {
        // Only source, target and name are set; the other two Item slots get null.
        super(null, source, null, target, name);
        this.index = index;
        setManaged(true);
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Package-private, so only code in this package can renumber a column.
     */
    final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDetach() {
    }
}
