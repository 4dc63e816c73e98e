/*
 * Typed by the field element: setBounds receives the sizes and the visited ranges, visit receives
 * each entry, and result returns the outcome.
 */
package unnamed;

/**
 * Visits the entries of a field matrix without changing them.
 */
public interface VectorStore<T extends FieldElement<T>> {
    void setBounds(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    void visit(int row, int column, T value);

    T result();
}
