/*
 * Column descriptor built at index 0 over the parent list's item binding, with the given labels
 * and name. The public constructor does not use its adapter argument.
 */
package unnamed;

public final class DerivedView extends ColumnDescriptor {
    public final ListBinding parent;

    private DerivedView(ListBinding parent, Labels2 labels, String name) {
        super(0, labels, ListBinding.getItemBinding(parent), name);
        this.parent = parent;
    }

    public DerivedView(ListBinding parent, Labels2 labels, String name, ObjectTypeAdapter adapter) {
        this(parent, labels, name);
    }
}
