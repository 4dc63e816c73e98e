/*
 * Generic matrix over a field, built entirely on the entry accessors a subclass supplies: the
 * counts, elementAt, setElement and createMatrix. Derived operations build their result with
 * createMatrix or createArray and fill it entry by entry, so they return new objects. The receiver
 * changes only through the set methods, setSubmatrix and the mapping visitor walks. Index and
 * shape checks run before any entry is touched, so a rejected call writes nothing. The field
 * supplies the zero that starts every sum and fills new arrays.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Base of the field matrices: everything that can be done through the
 * entry accessors of a subclass.
 */
public abstract class ProcessorContext<T extends FieldElement<T>> implements Matrix<T> {
    /**
     * The only state kept here; entries and dimensions live in the subclass.
     */
    private final Producer<T> field;

    public ProcessorContext(Producer<T> field) {
        this.field = field;
    }

    /**
     * Rejects a zero or negative dimension, reporting the bad count and the minimum of 1; the
     * counts are not stored here.
     */
    public ProcessorContext(Producer<T> field, int rowCount, int columnCount) throws IllegalArgumentException {
        if (rowCount <= 0) {
            throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, rowCount, 1);
        }
        if (columnCount <= 0) {
            throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, columnCount, 1);
        }
        this.field = field;
    }

    /**
     * Takes the field from the first entry, so there must be at least one row and the first row
     * needs at least one column; the other rows are not checked.
     */
    public static <T extends FieldElement<T>> Producer<T> ringOf(T[][] d) {
        if (d.length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS);
        }
        if (d[0].length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS);
        }
        return d[0][0].getField();
    }

    /**
     * One-dimensional form of ringOf; only emptiness is checked.
     */
    public static <T extends FieldElement<T>> Producer<T> ringOf(T[] d) {
        if (d.length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS);
        }
        return d[0].getField();
    }

    /** An array of the given size filled with the field's zero. */
    @SuppressWarnings("unchecked")
    public static <T extends FieldElement<T>> T[][] createArray(Producer<T> field, int rows, int columns) {
        T zero = field.getFirst();
        // Creating the array from the zero's runtime class makes a real T[][], so the unchecked
        // cast holds at runtime; rows 2 and columns 3 give a 2×3 array.
        T[][] array = (T[][]) Array.newInstance(zero.getClass(), rows, columns);
        for (T[] row : array) {
            // Every cell refers to the same zero object.
            Arrays.fill(row, zero);
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    public static <T extends FieldElement<T>> T[] createArray(Producer<T> field, int length) {
        T zero = field.getFirst();
        T[] array = (T[]) Array.newInstance(zero.getClass(), length);
        Arrays.fill(array, zero);
        return array;
    }

    public Producer<T> getField() {
        return field;
    }

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract Matrix<T> copy();

    public abstract Matrix<T> createMatrix(int rowCount, int columnCount);

    public abstract T elementAt(int row, int column) throws IndexException;

    public abstract void setElement(int row, int column, T value) throws IndexException;

    public abstract void placeElement(int row, int column, T value) throws IndexException;

    public abstract void fillElement(int row, int column, T value) throws IndexException;

    public boolean isSquare() {
        return getColumnCount() == getRowCount();
    }

    public Matrix<T> add(Matrix<T> m) throws IllegalArgumentException {
        // Shapes are checked before the result matrix is created.
        checkAddable(m);
        Matrix<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < getColumnCount(); ++c) {
                // Entry-wise sum into a fresh matrix; neither operand changes.
                out.setElement(r, c, elementAt(r, c).add(m.elementAt(r, c)));
            }
        }
        return out;
    }

    public Matrix<T> subtract(Matrix<T> m) throws IllegalArgumentException {
        checkSubtractable(m);
        Matrix<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < getColumnCount(); ++c) {
                // Entry-wise difference, this minus m, into a fresh matrix.
                out.setElement(r, c, elementAt(r, c).subtract(m.elementAt(r, c)));
            }
        }
        return out;
    }

    /** Adds d to every entry. */
    public Matrix<T> scale(T d) {
        Matrix<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < getColumnCount(); ++c) {
                // Returns a new matrix; the receiver is unchanged.
                out.setElement(r, c, elementAt(r, c).add(d));
            }
        }
        return out;
    }

    /** Multiplies every entry by d. */
    public Matrix<T> multiplyBy(T d) {
        Matrix<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < getColumnCount(); ++c) {
                // Each entry is multiplied by d into a fresh matrix.
                out.setElement(r, c, elementAt(r, c).multiply(d));
            }
        }
        return out;
    }

    public Matrix<T> multiply(Matrix<T> m) throws IllegalArgumentException {
        // The result has this matrix's rows and m's columns.
        checkMultipliable(m);
        int nCols = m.getColumnCount();
        Matrix<T> out = createMatrix(getRowCount(), nCols);
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < nCols; ++c) {
                // Each entry is a dot product started from the field's zero: a 2×3 times a 3×4
                // gives a 2×4 matrix whose entries each sum 3 products.
                T sum = field.getFirst();
                for (int k = 0; k < getColumnCount(); ++k) {
                    sum = sum.add(elementAt(r, k).multiply(m.elementAt(k, c)));
                }
                out.setElement(r, c, sum);
            }
        }
        return out;
    }

    /** m times this matrix. */
    public Matrix<T> multiplyBy(Matrix<T> m) throws IllegalArgumentException {
        // Operands are reversed, so m performs the dimension check.
        return m.multiply(this);
    }

    public T[][] toArray() {
        // The entries are copied into a new array, so writes to the array never reach the matrix.
        T[][] data = createArray(field, getRowCount(), getColumnCount());
        for (int r = 0; r < data.length; ++r) {
            for (int c = 0; c < data[r].length; ++c) {
                data[r][c] = elementAt(r, c);
            }
        }
        return data;
    }

    public Matrix<T> submatrix(int startRow, int endRow, int startColumn, int endColumn) throws IndexException {
        checkRegion(startRow, endRow, startColumn, endColumn);
        // Bounds are inclusive at both ends: rows 1 to 2 and column 0 to 0 give a 2×1 matrix.
        Matrix<T> sub = createMatrix(endRow - startRow + 1, endColumn - startColumn + 1);
        for (int r = startRow; r <= endRow; ++r) {
            for (int c = startColumn; c <= endColumn; ++c) {
                sub.setElement(r - startRow, c - startColumn, elementAt(r, c));
            }
        }
        return sub;
    }

    public Matrix<T> select(int[] selectedRows, int[] selectedColumns) throws IndexException {
        checkSelection(selectedRows, selectedColumns);
        // Indices may repeat or come in any order; the result follows the given order, so rows {2,
        // 0} put row 2 first.
        Matrix<T> sub = createMatrix(selectedRows.length, selectedColumns.length);
        for (int r = 0; r < selectedRows.length; ++r) {
            for (int c = 0; c < selectedColumns.length; ++c) {
                sub.setElement(r, c, elementAt(selectedRows[r], selectedColumns[c]));
            }
        }
        return sub;
    }

    public void copySubmatrix(int startRow, int endRow, int startColumn, int endColumn, T[][] destination)
            throws IndexException, IllegalArgumentException {
        checkRegion(startRow, endRow, startColumn, endColumn);
        // The destination may be larger than the block; only its top-left part is written.
        checkDestination(destination, endRow - startRow + 1, endColumn - startColumn + 1);
        for (int r = startRow; r <= endRow; ++r) {
            for (int c = startColumn; c <= endColumn; ++c) {
                destination[r - startRow][c - startColumn] = elementAt(r, c);
            }
        }
    }

    /** Copies the selected rows and columns into destination. */
    public void setEntries(int[] selectedRows, int[] selectedColumns, T[][] destination)
            throws IndexException, IllegalArgumentException {
        // Same selection rules as select; the destination must be at least as large as the
        // selection.
        checkSelection(selectedRows, selectedColumns);
        checkDestination(destination, selectedRows.length, selectedColumns.length);
        for (int r = 0; r < selectedRows.length; ++r) {
            for (int c = 0; c < selectedColumns.length; ++c) {
                destination[r][c] = elementAt(selectedRows[r], selectedColumns[c]);
            }
        }
    }

    public void setSubmatrix(T[][] subMatrix, int row, int column) throws IndexException {
        // The block must be non-empty and rectangular, and both its first and last cells must lie
        // inside this matrix, before anything is written.
        if (subMatrix.length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS);
        }
        int cols = subMatrix[0].length;
        if (cols == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS);
        }
        for (T[] r : subMatrix) {
            if (r.length != cols) {
                throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, cols, r.length);
            }
        }
        checkRow(row);
        checkColumn(column);
        checkRow(row + subMatrix.length - 1);
        checkColumn(column + cols - 1);
        for (int r = 0; r < subMatrix.length; ++r) {
            for (int c = 0; c < cols; ++c) {
                setElement(row + r, column + c, subMatrix[r][c]);
            }
        }
    }

    public Matrix<T> getRowView(int row) throws IndexException {
        checkRow(row);
        // A new 1 × column-count matrix holding copies of the row's entries.
        Matrix<T> out = createMatrix(1, getColumnCount());
        for (int c = 0; c < getColumnCount(); ++c) {
            out.setElement(0, c, elementAt(row, c));
        }
        return out;
    }

    public Matrix<T> getColumnView(int column) throws IndexException {
        checkColumn(column);
        // A new row-count × 1 matrix holding copies of the column's entries.
        Matrix<T> out = createMatrix(getRowCount(), 1);
        for (int r = 0; r < getRowCount(); ++r) {
            out.setElement(r, 0, elementAt(r, column));
        }
        return out;
    }

    public void setRowMatrix(int row, Matrix<T> matrix) throws IndexException, ShapeException {
        checkRow(row);
        // The given matrix must be exactly 1 × this column count; otherwise ShapeException is
        // thrown before any write.
        if (matrix.getRowCount() != 1 || matrix.getColumnCount() != getColumnCount()) {
            throw new ShapeException();
        }
        for (int c = 0; c < getColumnCount(); ++c) {
            setElement(row, c, matrix.elementAt(0, c));
        }
    }

    public void setColumnMatrix(int column, Matrix<T> matrix) throws IndexException, ShapeException {
        checkColumn(column);
        // The given matrix must be exactly this row count × 1.
        if (matrix.getRowCount() != getRowCount() || matrix.getColumnCount() != 1) {
            throw new ShapeException();
        }
        for (int r = 0; r < getRowCount(); ++r) {
            setElement(r, column, matrix.elementAt(r, 0));
        }
    }

    public T[] getRowCopy(int row) throws IndexException {
        checkRow(row);
        // The array has the field's element type and is detached from the matrix.
        T[] out = createArray(field, getColumnCount());
        for (int c = 0; c < out.length; ++c) {
            out[c] = elementAt(row, c);
        }
        return out;
    }

    public T[] getColumnCopy(int column) throws IndexException {
        checkColumn(column);
        // A new array of getRowCount entries taken down the column.
        T[] out = createArray(field, getRowCount());
        for (int r = 0; r < out.length; ++r) {
            out[r] = elementAt(r, column);
        }
        return out;
    }

    public void setRowArrayAt(int row, T[] array) throws IndexException, ShapeException {
        checkRow(row);
        // The array length must equal the column count exactly.
        if (array.length != getColumnCount()) {
            throw new ShapeException();
        }
        for (int c = 0; c < array.length; ++c) {
            setElement(row, c, array[c]);
        }
    }

    public void setColumnArrayAt(int column, T[] array) throws IndexException, ShapeException {
        checkColumn(column);
        // The array length must equal the row count exactly.
        if (array.length != getRowCount()) {
            throw new ShapeException();
        }
        for (int r = 0; r < array.length; ++r) {
            setElement(r, column, array[r]);
        }
    }

    public FieldVector<T> rowVector(int row) throws IndexException {
        // Wraps a copied row, so the vector is detached from the matrix.
        return new Vector2<T>(field, getRowCopy(row));
    }

    public FieldVector<T> columnVector(int column) throws IndexException {
        // Wraps a copied column, so the vector is detached from the matrix.
        return new Vector2<T>(field, getColumnCopy(column));
    }

    public void setRowVector(int row, FieldVector<T> vector) throws IndexException, ShapeException {
        // Goes through setRowArrayAt, so the same length rule applies.
        setRowArrayAt(row, vector.toArray());
    }

    /** Sets a column from a vector. */
    public void setRowVectorAt(int column, FieldVector<T> vector) throws IndexException, ShapeException {
        // Goes through setColumnArrayAt, so the vector length must equal the row count.
        setColumnArrayAt(column, vector.toArray());
    }

    /** This matrix times the column v. */
    public T[] scaleArray(T[] v) throws IllegalArgumentException {
        if (v.length != getColumnCount()) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, v.length, getColumnCount());
        }
        // Each entry starts at zero and sums row r times v: [[1,2],[3,4]] times [5,6] gives [17,
        // 39].
        T[] out = createArray(field, getRowCount());
        for (int r = 0; r < out.length; ++r) {
            for (int c = 0; c < v.length; ++c) {
                out[r] = out[r].add(elementAt(r, c).multiply(v[c]));
            }
        }
        return out;
    }

    /** The row v times this matrix. */
    public T[] multiplyArray(T[] v) throws IllegalArgumentException {
        // v needs one entry per row; the result has one per column: [5,6] times [[1,2],[3,4]]
        // gives [23, 34].
        if (v.length != getRowCount()) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, v.length, getRowCount());
        }
        T[] out = createArray(field, getColumnCount());
        for (int c = 0; c < out.length; ++c) {
            for (int r = 0; r < v.length; ++r) {
                out[c] = out[c].add(elementAt(r, c).multiply(v[r]));
            }
        }
        return out;
    }

    public FieldVector<T> multiply(FieldVector<T> v) throws IllegalArgumentException {
        // Matrix times column vector, through scaleArray.
        return new Vector2<T>(field, scaleArray(v.toArray()));
    }

    /** The row v times this matrix. */
    public FieldVector<T> addVector(FieldVector<T> v) throws IllegalArgumentException {
        // Goes through multiplyArray; the result has one entry per column.
        return new Vector2<T>(field, multiplyArray(v.toArray()));
    }

    public Matrix<T> transposed() {
        // An r×c matrix gives a c×r copy, with entry (i, j) moved to (j, i).
        Matrix<T> out = createMatrix(getColumnCount(), getRowCount());
        for (int r = 0; r < getRowCount(); ++r) {
            for (int c = 0; c < getColumnCount(); ++c) {
                out.setElement(c, r, elementAt(r, c));
            }
        }
        return out;
    }

    /** The trace: the sum of the diagonal. */
    public T determinant() throws IntPairValue {
        // A non-square matrix throws IntPairValue carrying its row and column counts.
        if (!isSquare()) {
            throw new IntPairValue(getRowCount(), getColumnCount());
        }
        T trace = field.getFirst();
        for (int i = 0; i < getRowCount(); ++i) {
            trace = trace.add(elementAt(i, i));
        }
        return trace;
    }

    // visitors: row order, column order, and any order (row order here)

    public T getItem(ItemVisitor<T> visitor) throws ArgumentException {
        // Walks the whole matrix row by row, writing back what the visitor maps.
        return getRegion(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T writeItem(ItemVisitor<T> visitor) throws ArgumentException {
        // Walks the whole matrix column by column through writeRegion.
        return writeRegion(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T readAt(ItemVisitor<T> visitor) throws ArgumentException {
        // The any-order walk runs in row order.
        return getItem(visitor);
    }

    public T getRegion(ItemVisitor<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        // The visitor learns the matrix size and region bounds first; then each entry is replaced
        // in place by visitor.map's return, and visitor.result gives the answer.
        checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int r = startRow; r <= endRow; ++r) {
            for (int c = startColumn; c <= endColumn; ++c) {
                setElement(r, c, visitor.map(r, c, elementAt(r, c)));
            }
        }
        return visitor.result();
    }

    public T writeRegion(ItemVisitor<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        // Same as getRegion except the outer loop runs over columns; the order matters when map
        // keeps state.
        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                setElement(r, c, visitor.map(r, c, elementAt(r, c)));
            }
        }
        return visitor.result();
    }

    public T readRegion(ItemVisitor<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        // The any-order walk runs in row order.
        return getRegion(visitor, startRow, endRow, startColumn, endColumn);
    }

    public T writeVector(VectorStore<T> visitor) throws ArgumentException {
        // Read-only walk of the whole matrix in row order.
        return writeBlock(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T readVector(VectorStore<T> visitor) throws ArgumentException {
        // Read-only walk of the whole matrix in column order.
        return getBlock(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public T readVectorAt(VectorStore<T> visitor) throws ArgumentException {
        // The any-order read-only walk runs in row order.
        return writeVector(visitor);
    }

    public T writeBlock(VectorStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        // Read-only: the visitor sees each entry in row order, but nothing is written back.
        checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int r = startRow; r <= endRow; ++r) {
            for (int c = startColumn; c <= endColumn; ++c) {
                visitor.visit(r, c, elementAt(r, c));
            }
        }
        return visitor.result();
    }

    public T getBlock(VectorStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        // Column-order counterpart of writeBlock; the matrix is not modified.
        checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                visitor.visit(r, c, elementAt(r, c));
            }
        }
        return visitor.result();
    }

    public T readBlock(VectorStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn)
            throws IndexException, ArgumentException {
        // The any-order read-only walk runs in row order.
        return writeBlock(visitor, startRow, endRow, startColumn, endColumn);
    }

    // checks

    public void checkRow(int row) throws IndexException {
        // Valid rows are 0 to getRowCount()−1; the exception reports the bad index and that range.
        if (row < 0 || row >= getRowCount()) {
            throw new IndexException(ErrorMessages2.INDEX_OUT_OF_RANGE, row, 0, getRowCount() - 1);
        }
    }

    public void checkColumn(int column) throws IndexException {
        // Valid columns are 0 to getColumnCount()−1.
        if (column < 0 || column >= getColumnCount()) {
            throw new IndexException(ErrorMessages2.INDEX_OUT_OF_RANGE, column, 0, getColumnCount() - 1);
        }
    }

    public void checkRegion(int startRow, int endRow, int startColumn, int endColumn) throws IndexException {
        // Each bound is range-checked on its own before their order; a start equal to its end is a
        // one-row or one-column region.
        checkRow(startRow);
        checkRow(endRow);
        checkColumn(startColumn);
        checkColumn(endColumn);
        if (startRow > endRow || startColumn > endColumn) {
            throw new IndexException(ErrorMessages2.INVALID_RANGE, startRow, endRow, startColumn, endColumn);
        }
    }

    private void checkSelection(int[] rows, int[] columns) throws IndexException {
        // Empty selections fail before any index check; then every listed index is range-checked.
        if (rows.length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS);
        }
        if (columns.length == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS);
        }
        for (int r : rows) {
            checkRow(r);
        }
        for (int c : columns) {
            checkColumn(c);
        }
    }

    private static void checkDestination(Object[][] destination, int rows, int columns) {
        // The destination needs at least rows entries and a first row at least columns wide;
        // larger arrays are accepted.
        if (destination.length < rows || destination[0].length < columns) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, destination.length, destination[0].length, rows, columns);
        }
    }

    public void checkAddable(Matrix<T> m) throws IllegalArgumentException {
        // Requires identical shapes; the message carries both shapes.
        if (getRowCount() != m.getRowCount() || getColumnCount() != m.getColumnCount()) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, getRowCount(), getColumnCount(), m.getRowCount(), m.getColumnCount());
        }
    }

    public void checkSubtractable(Matrix<T> m) throws IllegalArgumentException {
        // Subtraction follows the same shape rule as addition.
        checkAddable(m);
    }

    public void checkMultipliable(Matrix<T> m) throws IllegalArgumentException {
        // Inner dimensions must agree: a 2×3 may multiply a 3×n matrix but not another 2×3.
        if (getColumnCount() != m.getRowCount()) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, getRowCount(), getColumnCount(), m.getRowCount(), m.getColumnCount());
        }
    }
}
