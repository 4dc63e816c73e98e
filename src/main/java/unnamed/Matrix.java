/*
 * Declares the operations of a matrix of field elements of type T, which is also a Counter: access
 * to the element Producer, shape changes such as transposition and submatrices, row and column
 * reads and writes, arithmetic with vectors and other matrices, and block or whole-matrix passes
 * that take a VectorStore or an ItemVisitor and return a T. Methods that take indices declare
 * IndexException, and methods that depend on shape declare ShapeException or
 * IllegalArgumentException. Each implementation decides which checks it actually makes.
 */
package unnamed;

/**
 * Matrix whose entries are field elements of type {@code T}.
 *
 * @param <T> the type of the field elements
 */

public interface Matrix<T extends FieldElement<T>> extends Counter {

    /**
     * Returns a Producer typed on T, the same element type that every accessor and arithmetic
     * method here uses.
     */
    Producer<T> getField();

    Matrix<T> transposed();

    /**
     * IntPairValue is the only type this method lists as thrown, so the language requires it to be
     * a Throwable subclass.
     */
    T determinant() throws IntPairValue;

    /**
     * Row and column bounds are passed as separate start and end ints, and the signature does not
     * fix whether the ends are inclusive.
     */
    Matrix<T> submatrix(int startRow, int endRow,
                                             int startColumn,
                                             int endColumn)
        throws IndexException;

    /**
     * Takes index arrays instead of ranges, so the selected rows and columns need not be
     * contiguous or ordered.
     */
    Matrix<T> select(final int[] selectedRows,
                                      final int[] selectedColumns)
        throws IndexException;

    /**
     * This is the only factory method here, and it takes dimensions alone, so no element values
     * are supplied.
     */
    Matrix<T> createMatrix(int rowDimension, int columnDimension);

    void setRowMatrix(int row, Matrix<T> matrix)
        throws IndexException, ShapeException;

    void setColumnMatrix(int column, Matrix<T> matrix)
        throws IndexException, ShapeException;

    /**
     * Places a two-dimensional array at an anchor row and column, whereas copySubmatrix writes
     * into an array that the caller supplies.
     */
    void setSubmatrix(T[][] subMatrix, int row, int column)
        throws IndexException;

    /**
     * Fills the caller-owned destination array using the same four bounds as submatrix, and
     * declares IllegalArgumentException as well as IndexException.
     */
    void copySubmatrix(int startRow, int endRow,
                                     int startColumn,
                                     int endColumn,
                                     T[][] destination)
        throws IndexException, IllegalArgumentException;

    Matrix<T> getColumnView(int column) throws IndexException;

    Matrix<T> getRowView(int row) throws IndexException;

    T[] getRowCopy(int row) throws IndexException;

    T[] getColumnCopy(int column) throws IndexException;

    void setRowVectorAt(int row, FieldVector<T> v)
        throws IndexException, ShapeException;

    void setRowVector(int row, FieldVector<T> vector)
        throws IndexException, ShapeException;

    void setRowArrayAt(int row, T[] rowCopy) throws IndexException, ShapeException;

    void setColumnArrayAt(int column, T[] columnCopy) throws IndexException, ShapeException;

    /**
     * Takes only an ItemVisitor and returns T, the same shape as writeItem and readAt, and the
     * signatures do not say which of these methods changes entries.
     */
    T getItem(ItemVisitor<T> item) throws ArgumentException;

    void setElement(int row, int column, T value) throws IndexException;

    void setEntries(final int[] rows, final int[] columns, T[][] entries)
        throws IndexException, IllegalArgumentException;

    /**
     * There are two overloads named multiply: this one maps a FieldVector to a FieldVector, and
     * the one below combines two matrices.
     */
    FieldVector<T> multiply(FieldVector<T> v)
        throws IllegalArgumentException;

    FieldVector<T> rowVector(int row) throws IndexException;

    FieldVector<T> columnVector(int column) throws IndexException;

    /**
     * scaleArray and multiplyArray have the same T[] to T[] signature and differ only in name at
     * this level.
     */
    T[] scaleArray(T[] v)
        throws IllegalArgumentException;

    T[] multiplyArray(T[] v)
        throws IllegalArgumentException;

    Matrix<T> multiply(Matrix<T> m)
        throws IllegalArgumentException;

    FieldVector<T> addVector(FieldVector<T> v)
        throws IllegalArgumentException;

    Matrix<T> add(Matrix<T> m)
        throws IllegalArgumentException;

    Matrix<T> subtract(final Matrix<T> m)
        throws IllegalArgumentException;

    Matrix<T> scale(T alpha);

    /**
     * multiplyBy is overloaded, with one version taking a scalar T and one taking a Matrix<T>, and
     * both return a Matrix<T>.
     */
    Matrix<T> multiplyBy(T d);

    void placeElement(int row, int column, T value)
        throws IndexException;

    void fillElement(int row, int column, T value)
        throws IndexException;

    Matrix<T> multiplyBy(Matrix<T> m)
        throws IllegalArgumentException;

    Matrix<T> copy();

    T[][] toArray();

    /**
     * Going by their parameter names, the block methods take a start row and column plus row and
     * column counts, unlike submatrix and copySubmatrix, which take end bounds.
     */
    T writeBlock(final VectorStore<T> source,
                                         int startRow, int startColumn,
                                         int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T writeVector(final VectorStore<T> source)
        throws ArgumentException;

    T writeItem(final ItemVisitor<T> source)
        throws ArgumentException;

    T getBlock(final VectorStore<T> target,
                                         int startRow, int startColumn,
                                         int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T readBlock(final VectorStore<T> target,
                                          int startRow, int startColumn,
                                          int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T getRegion(final ItemVisitor<T> target,
                                          int startRow, int startColumn,
                                          int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T readRegion(final ItemVisitor<T> target,
                                           int startRow, int startColumn,
                                           int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T writeRegion(final ItemVisitor<T> source,
                                           int startRow, int startColumn,
                                           int rowCount, int colCount)
            throws IndexException, ArgumentException;

    T elementAt(int row, int column)
            throws IndexException;

    T readAt(final ItemVisitor<T> target)
            throws ArgumentException;

    T readVector(final VectorStore<T> target)
            throws ArgumentException;

    T readVectorAt(final VectorStore<T> target)
            throws ArgumentException;
}
