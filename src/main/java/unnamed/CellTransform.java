package unnamed;

/**
 * Visits the cells of a field matrix and gives each its new value.
 */
public interface CellTransform<T extends FieldElement<T>> {
    /** Called once before the first cell, with the matrix size and the visited part. */
    void accept(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    /** Returns the new value of the cell at (row, column), whose value is current. */
    T transform(int row, int column, T current) throws ArgumentException;

    /** Called once after the last cell: the walk's result. */
    T getValue();
}
