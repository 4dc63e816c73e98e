/*
 * Implements a dense matrix of field elements stored as an array of row arrays in the public
 * elements field. Add, subtract and multiply take a direct loop path when the operand is also an
 * ElementMatrix, and otherwise fall back to the superclass. The visitor methods hand each entry
 * either to an ItemVisitor, which may replace it, or to a VectorStore, which only reads it,
 * walking row by row or column by column. Arithmetic results are wrapped without a further copy,
 * while toArray and copy duplicate the row arrays.
 */
package unnamed;

import java.io.Serializable;

public class ElementMatrix<T extends FieldElement<T>> extends ProcessorContext<T> implements Serializable {
    private static final long SERIAL_VERSION = 7260756672015356458L;

    @Override
    public int getColumnCount() {
        // Zero when no rows exist yet; otherwise the first row's length stands for every row,
        // because the constructors and setSubmatrix reject ragged input.
        return (this.elements == null || this.elements[0] == null) ? 0 : this.elements[0].length;
    }

    /**
     * Gives the mapper the full bounds, then walks row by row, storing whatever map returns back
     * into each cell before returning mapper.result().
     */
    @Override
    public T getItem(ItemVisitor<T> mapper) throws ArgumentException {
        int nRows = this.getRowCount();
        int nCols = this.getColumnCount();
        mapper.setBounds(nRows, nCols, 0, nRows - 1, 0, nCols - 1);
        for (int i = 0; i < nRows; ++i) {
            FieldElement[] row = this.elements[i];

            for (int j = 0; j < nCols; ++j) {
                row[j] = ((ItemVisitor) mapper).map(i, j, row[j]);
            }
        }

        return (T) mapper.result();
    }

    /**
     * The cast fails with ClassCastException for any other Matrix implementation, which routes the
     * call to the generic superclass product; a ClassCastException raised inside multiplyMatrix
     * takes the same route.
     */
    @Override
    public Matrix<T> multiply(Matrix<T> in) throws IllegalArgumentException {
        try {
            return this.multiplyMatrix((ElementMatrix) in);
        } catch (ClassCastException e) {
            return super.multiply(in);
        }
    }

    /**
     * An index outside the array is reported as an IndexException that carries the requested row
     * and column and the current dimensions, rather than as the raw array exception.
     */
    @Override
    public void setElement(int row, int column, T value) throws IndexException {
        try {
            this.elements[row][column] = value;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.getColumnCount()});
        }
    }

    @Override
    public Matrix<T> subtract(Matrix<T> in) throws IllegalArgumentException {
        try {
            return this.subtract((ElementMatrix) in);
        } catch (ClassCastException e) {
            return super.subtract(in);
        }
    }

    /**
     * Allocates a fresh array of the same size and copies each row's references, so the result can
     * be changed without touching elements, while the entries themselves are the same objects.
     */
    private T[][] copyElementArray() {
        int nRows = this.getRowCount();
        Object[][] copy = createArray(this.getField(), nRows, this.getColumnCount());

        for (int i = 0; i < nRows; ++i) {
            System.arraycopy(this.elements[i], 0, copy[i], 0, this.elements[i].length);
        }

        return (T[][]) copy;
    }

    @Override
    public Matrix<T> add(Matrix<T> in) throws IllegalArgumentException {
        try {
            return this.add((ElementMatrix) in);
        } catch (ClassCastException e) {
            return super.add(in);
        }
    }

    /**
     * Returns a copy, unlike getElements, which hands out the live array.
     */
    @Override
    public T[][] toArray() {
        return this.copyElementArray();
    }

    /**
     * Allocates nRows by nColumns cells through createArray for the given ring.
     */
    public ElementMatrix(Producer<T> ring, int nRows, int nColumns) throws IllegalArgumentException {
        super(ring, nRows, nColumns);
        this.elements = (T[][]) createArray(ring, nRows, nColumns);
    }

    /**
     * Builds an n-by-1 column matrix, placing vector[i] in row i.
     */
    public ElementMatrix(T[] vector) {
        super(ringOf(vector));
        int nRows = vector.length;
        this.elements = (T[][]) createArray(this.getField(), nRows, 1);

        for (int i = 0; i < nRows; ++i) {
            this.elements[i][0] = vector[i];
        }

    }

    /**
     * Computes the vector times the matrix: the vector length must match the row count, and each
     * result[c] is the sum over rows r of elements[r][c] * vector[r], seeded from
     * getField().getFirst(); a 2x3 matrix with a 2-entry vector gives 3 entries.
     */
    @Override
    public T[] multiplyArray(T[] vector) throws IllegalArgumentException {
        int nRows = this.getRowCount();
        int nColumns = this.getColumnCount();
        if (vector.length != nRows) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, vector.length, nRows);
        } else {
            Object[] result = createArray(this.getField(), nColumns);

            for (int c = 0; c < nColumns; ++c) {
                FieldElement sum = (FieldElement) this.getField().getFirst();

                for (int r = 0; r < nRows; ++r) {
                    sum = (FieldElement) sum.add(this.elements[r][c].multiply(vector[r]));
                }

                result[c] = sum;
            }

            return (T[]) result;
        }
    }

    /**
     * Goes through setSubmatrix at offset 0,0, whose null-elements branch allocates a new array
     * and copies the input into it.
     */
    private void assignElements(T[][] elements) {
        this.setSubmatrix(elements, 0, 0);
    }

    /**
     * Returns the live array, so writes through it change this matrix directly.
     */
    public T[][] getElements() {
        return this.elements;
    }

    /**
     * Requires equal dimensions via checkSubtractable, subtracts entry by entry, and wraps the new
     * array with copyArray false, since no other code holds it.
     */
    public ElementMatrix<T> subtract(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkSubtractable(rhs);
        int rowCount = this.getRowCount();
        int colCount = this.getColumnCount();
        T[][] result = (T[][]) createArray(this.getField(), rowCount, colCount);

        for (int r = 0; r < rowCount; ++r) {
            FieldElement[] rowLhs = this.elements[r];
            FieldElement[] rowRhs = rhs.elements[r];
            FieldElement[] rowR = result[r];

            for (int c = 0; c < colCount; ++c) {
                rowR[c] = (FieldElement) rowLhs[c].subtract(rowRhs[c]);
            }
        }

        return new ElementMatrix(result, false);
    }

    /**
     * Computes the matrix times the vector: the vector length must match the column count, and
     * each values[r] is row r dotted with the vector; a 2x3 matrix with a 3-entry vector gives 2
     * entries.
     */
    @Override
    public T[] scaleArray(T[] vector) throws IllegalArgumentException {
        int nRows = this.getRowCount();
        int nColumns = this.getColumnCount();
        if (vector.length != nColumns) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, vector.length, nColumns);
        } else {
            Object[] values = createArray(this.getField(), nRows);

            for (int r = 0; r < nRows; ++r) {
                FieldElement[] rowR = this.elements[r];
                FieldElement sum = (FieldElement) this.getField().getFirst();

                for (int c = 0; c < nColumns; ++c) {
                    sum = (FieldElement) sum.add(rowR[c].multiply(vector[c]));
                }

                values[r] = sum;
            }

            return (T[]) values;
        }
    }

    /**
     * Multiplies the stored entry in place by the given factor; out-of-range indices are reported
     * as IndexException.
     */
    @Override
    public void fillElement(int i, int j, T by) throws IndexException {
        try {
            this.elements[i][j] = this.elements[i][j].multiply(by);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{i, j, this.getRowCount(), this.getColumnCount()});
        }
    }

    /**
     * Uses the same element-wise scheme as subtract, with checkAddable and add.
     */
    public ElementMatrix<T> add(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkAddable(rhs);
        int rowCount = this.getRowCount();
        int colCount = this.getColumnCount();
        FieldElement[][] result = createArray(this.getField(), rowCount, colCount);

        for (int r = 0; r < rowCount; ++r) {
            FieldElement[] rowLhs = this.elements[r];
            FieldElement[] rowRhs = rhs.elements[r];
            FieldElement[] rowR = result[r];

            for (int c = 0; c < colCount; ++c) {
                rowR[c] = (FieldElement) rowLhs[c].add(rowRhs[c]);
            }
        }

        return new ElementMatrix(result, false);
    }

    /**
     * Validates the inclusive region first, then walks column by column with rows as the inner
     * loop, letting the mapper replace each cell; the mapper is given both the full size and the
     * region bounds.
     */
    @Override
    public T writeRegion(ItemVisitor<T> mapper, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        mapper.setBounds(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                FieldElement[] row = this.elements[r];
                row[c] = ((ItemVisitor) mapper).map(r, c, row[c]);
            }
        }

        return (T) mapper.result();
    }

    /**
     * Makes a read-only pass over every entry, row by row; the visitor sees each cell but cannot
     * replace it.
     */
    @Override
    public T writeVector(VectorStore<T> visitor) throws ArgumentException {
        int rows = this.getRowCount();
        int cols = this.getColumnCount();
        visitor.setBounds(rows, cols, 0, rows - 1, 0, cols - 1);

        for (int i = 0; i < rows; ++i) {
            FieldElement[] row = this.elements[i];

            for (int j = 0; j < cols; ++j) {
                ((VectorStore) visitor).visit(i, j, row[j]);
            }
        }

        return visitor.result();
    }

    /**
     * Makes the same read-only pass as writeVector, but column by column, so the visitor receives
     * entries in column-major order.
     */
    @Override
    public T readVector(VectorStore<T> visitor) throws ArgumentException {
        int rows = this.getRowCount();
        int cols = this.getColumnCount();
        visitor.setBounds(rows, cols, 0, rows - 1, 0, cols - 1);

        for (int column = 0; column < cols; ++column) {
            for (int i = 0; i < rows; ++i) {
                visitor.visit(i, column, this.elements[i][column]);
            }
        }

        return visitor.result();
    }

    /**
     * Makes a read-only pass over the checked inclusive region, column by column.
     */
    @Override
    public T getBlock(VectorStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                visitor.visit(r, c, this.elements[r][c]);
            }
        }

        return visitor.result();
    }

    /**
     * Leaves elements unset, so both counts are 0 until setSubmatrix supplies the first data.
     */
    public ElementMatrix(Producer<T> ring) {
        super(ring);
    }

    /**
     * Works as the row-by-row counterpart of writeRegion: the checks and bounds are the same, but
     * rows form the outer loop.
     */
    @Override
    public T getRegion(ItemVisitor<T> mapper, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        mapper.setBounds(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

        for (int r = startRow; r <= endRow; ++r) {
            FieldElement[] row = this.elements[r];

            for (int c = startColumn; c <= endColumn; ++c) {
                row[c] = ((ItemVisitor) mapper).map(r, c, row[c]);
            }
        }

        return (T) mapper.result();
    }

    @Override
    public T elementAt(int row, int column) throws IndexException {
        try {
            return this.elements[row][column];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.getColumnCount()});
        }
    }

    /**
     * With no storage yet, only offset 0,0 is accepted, and the input must have at least one row,
     * at least one column and equal row lengths; storage is then sized exactly to the input. Once
     * storage exists, the superclass handles the placement.
     */
    @Override
    public void setSubmatrix(T[][] matrix, int row, int column) throws IndexException {
        if (this.elements == null) {
            if (row > 0) {
                throw ExceptionFactory.create(ErrorMessages2.ROWS_NOT_INITIALIZED, row);
            }

            if (column > 0) {
                throw ExceptionFactory.create(ErrorMessages2.COLUMNS_NOT_INITIALIZED, column);
            }

            int rows = matrix.length;
            if (rows == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_ROWS, new Object[0]);
            }

            int cols = matrix[0].length;
            if (cols == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS, new Object[0]);
            }

            this.elements = (T[][]) createArray(this.getField(), matrix.length, cols);

            // The first row always passes the length check, because cols was taken from it.
            for (int i = 0; i < this.elements.length; ++i) {
                if (matrix[i].length != cols) {
                    throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, new Object[]{cols, matrix[i].length});
                }

                System.arraycopy(matrix[i], 0, this.elements[i + row], column, cols);
            }
        } else {
            super.setSubmatrix(matrix, row, column);
        }

    }

    /**
     * Makes a read-only pass over the checked inclusive region, row by row.
     */
    @Override
    public T writeBlock(VectorStore<T> visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

        for (int r = startRow; r <= endRow; ++r) {
            FieldElement[] row = this.elements[r];

            for (int c = startColumn; c <= endColumn; ++c) {
                ((VectorStore) visitor).visit(r, c, row[c]);
            }
        }

        return visitor.result();
    }

    @Override
    public int getRowCount() {
        return this.elements == null ? 0 : this.elements.length;
    }

    /**
     * Adds the given value to the stored entry in place, throwing IndexException for bad indices.
     */
    @Override
    public void placeElement(int row, int column, T add) throws IndexException {
        try {
            this.elements[row][column] = this.elements[row][column].add(add);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.getColumnCount()});
        }
    }

    /**
     * Requires the rhs row count to match this matrix's column count, checked by
     * checkMultipliable. A 2x3 matrix times a 3x4 matrix gives a 2x4 result, where each entry is
     * the sum of three products seeded from getField().getFirst().
     */
    public ElementMatrix<T> multiplyMatrix(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkMultipliable(rhs);
        int nRowsLhs = this.getRowCount();
        int nColsRhs = rhs.getColumnCount();
        int nColsLhs = this.getColumnCount();
        FieldElement[][] product = createArray(this.getField(), nRowsLhs, nColsRhs);

        for (int r = 0; r < nRowsLhs; ++r) {
            FieldElement[] rowLhs = this.elements[r];
            FieldElement[] rowProduct = product[r];

            for (int c = 0; c < nColsRhs; ++c) {
                FieldElement sum = (FieldElement) this.getField().getFirst();

                for (int k = 0; k < nColsLhs; ++k) {
                    sum = (FieldElement) sum.add(rowLhs[k].multiply(rhs.elements[k][c]));
                }

                rowProduct[c] = sum;
            }
        }

        return new ElementMatrix(product, false);
    }

    /**
     * Public, and shared with outside code after the copyArray-false constructor or a getElements
     * call; all rows must keep the same length for the row and column counts to hold.
     */
    public T[][] elements;

    /**
     * With copyArray true, the array is copied through setSubmatrix. With false, it is checked for
     * null, for at least one row and column and for equal row lengths, then adopted as is, so
     * later edits to the caller's array show up in this matrix.
     */
    public ElementMatrix(T[][] elements, boolean copyArray) throws IllegalArgumentException, NullPointerException {
        super(ringOf(elements));
        if (copyArray) {
            this.assignElements(elements);
        } else {
            if (elements == null) {
                throw new NullPointerException();
            }

            int rows = elements.length;
            if (rows == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_ROWS, new Object[0]);
            }

            int cols = elements[0].length;
            if (cols == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS, new Object[0]);
            }

            for (int i = 1; i < rows; ++i) {
                if (elements[i].length != cols) {
                    throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, new Object[]{cols, elements[i].length});
                }
            }

            this.elements = elements;
        }

    }

    /**
     * Always copies the supplied array.
     */
    public ElementMatrix(T[][] elements) throws IllegalArgumentException, NullPointerException {
        super(ringOf(elements));
        this.assignElements(elements);
    }

    /**
     * Copies the rows once and wraps them without a second copy.
     */
    @Override
    public Matrix<T> copy() {
        return new ElementMatrix(this.copyElementArray(), false);
    }

    /**
     * Works as the column-by-column counterpart of getItem, letting the mapper replace each cell.
     */
    @Override
    public T writeItem(ItemVisitor<T> mapper) throws ArgumentException {
        int nRows = this.getRowCount();
        int nCols = this.getColumnCount();
        mapper.setBounds(nRows, nCols, 0, nRows - 1, 0, nCols - 1);

        for (int j = 0; j < nCols; ++j) {
            for (int i = 0; i < nRows; ++i) {
                FieldElement[] row = this.elements[i];
                row[j] = ((ItemVisitor) mapper).map(i, j, row[j]);
            }
        }

        return (T) mapper.result();
    }

    /**
     * Builds a new ElementMatrix of the given size over the same field.
     */
    @Override
    public Matrix<T> createMatrix(int nRows, int nColumns) throws IllegalArgumentException {
        return new ElementMatrix(this.getField(), nRows, nColumns);
    }
}
