/*
 * Gives VectorStore visitors a do-nothing default: bounds and entries are ignored, so a subclass
 * overrides only the callbacks it needs, and result() hands back the constructor's value.
 */
package unnamed;

/**
 * A visitor of a field matrix's entries that changes none of them; its result is the value
 * it was made with. Subclasses pick what they do with each entry.
 */
public class ForwardingBase<T extends FieldElement<T>> implements VectorStore<T> {
    private final T value;

    public ForwardingBase(T value) {
        this.value = value;
    }

    public void setBounds(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
    }

    public void visit(int row, int column, T value) {
    }

    public T result() {
        return value;
    }
}
