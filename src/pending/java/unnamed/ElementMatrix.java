package unnamed;

import java.io.Serializable;

public class ElementMatrix<T extends FieldElement<T>> extends ProcessorContext<T> implements Serializable {
    private static final long SERIAL_VERSION = 7260756672015356458L;

    @Override
    public int columnCount() {
        return (this.elements == null || this.elements[0] == null) ? 0 : this.elements[0].length;
    }

    @Override
    public T applyInPlace(ElementMapper<T> mapper) throws ArgumentException {
        int nRows = this.getRowCount();
        int nCols = this.columnCount();
        mapper.setBounds(nRows, nCols, 0, nRows - 1, 0, nCols - 1);
        for (int i = 0; i < nRows; ++i) {
            FieldElement[] row = this.elements[i];

            for (int j = 0; j < nCols; ++j) {
                row[j] = ((ElementMapper) mapper).map(i, j, row[j]);
            }
        }

        return (T) mapper.result();
    }

    @Override
    public Matrix<T> multiply(Matrix<T> in) throws IllegalArgumentException {
        try {
            return this.multiplyMatrix((ElementMatrix) in);
        } catch (ClassCastException e) {
            return super.multiply(in);
        }
    }

    @Override
    public void setElement(int row, int column, T value) throws IndexException {
        try {
            this.elements[row][column] = value;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.columnCount()});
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

    private T[][] copyElementArray() {
        int nRows = this.getRowCount();
        Object[][] copy = createArray(this.getRing(), nRows, this.columnCount());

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

    @Override
    public T[][] copyElements() {
        return this.copyElementArray();
    }

    public ElementMatrix(Producer<T> ring, int nRows, int nColumns) throws IllegalArgumentException {
        super(ring, nRows, nColumns);
        this.elements = (T[][]) createArray(ring, nRows, nColumns);
    }

    public ElementMatrix(T[] vector) {
        super(ringOf(vector));
        int nRows = vector.length;
        this.elements = (T[][]) createArray(this.getRing(), nRows, 1);

        for (int i = 0; i < nRows; ++i) {
            this.elements[i][0] = vector[i];
        }

    }

    @Override
    public T[] multiplyArray(T[] vector) throws IllegalArgumentException {
        int nRows = this.getRowCount();
        int nColumns = this.columnCount();
        if (vector.length != nRows) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, vector.length, nRows);
        } else {
            Object[] result = createArray(this.getRing(), nColumns);

            for (int c = 0; c < nColumns; ++c) {
                FieldElement sum = (FieldElement) this.getRing().getFirst();

                for (int r = 0; r < nRows; ++r) {
                    sum = (FieldElement) sum.add(this.elements[r][c].multiply(vector[r]));
                }

                result[c] = sum;
            }

            return (T[]) result;
        }
    }

    private void assignElements(T[][] elements) {
        this.setRegion(elements, 0, 0);
    }

    public T[][] getElements() {
        return this.elements;
    }

    public ElementMatrix<T> subtract(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkSubtractable(rhs);
        int rowCount = this.getRowCount();
        int colCount = this.columnCount();
        T[][] result = (T[][]) createArray(this.getRing(), rowCount, colCount);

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

    @Override
    public T[] multiplyVector(T[] vector) throws IllegalArgumentException {
        int nRows = this.getRowCount();
        int nColumns = this.columnCount();
        if (vector.length != nColumns) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, vector.length, nColumns);
        } else {
            Object[] values = createArray(this.getRing(), nRows);

            for (int r = 0; r < nRows; ++r) {
                FieldElement[] rowR = this.elements[r];
                FieldElement sum = (FieldElement) this.getRing().getFirst();

                for (int c = 0; c < nColumns; ++c) {
                    sum = (FieldElement) sum.add(rowR[c].multiply(vector[c]));
                }

                values[r] = sum;
            }

            return (T[]) values;
        }
    }

    @Override
    public void multiplyElement(int i, int j, T by) throws IndexException {
        try {
            this.elements[i][j] = this.elements[i][j].multiply(by);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{i, j, this.getRowCount(), this.columnCount()});
        }
    }

    public ElementMatrix<T> add(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkAddable(rhs);
        int rowCount = this.getRowCount();
        int colCount = this.columnCount();
        FieldElement[][] result = createArray(this.getRing(), rowCount, colCount);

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

    @Override
    public T applyRegion(ElementMapper<T> mapper, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        mapper.setBounds(this.getRowCount(), this.columnCount(), startRow, endRow, startColumn, endColumn);

        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                FieldElement[] row = this.elements[r];
                row[c] = ((ElementMapper) mapper).map(r, c, row[c]);
            }
        }

        return (T) mapper.result();
    }

    @Override
    public T traverseByRow(ElementVisitor<T> visitor) throws ArgumentException {
        int rows = this.getRowCount();
        int cols = this.columnCount();
        visitor.setBounds(rows, cols, 0, rows - 1, 0, cols - 1);

        for (int i = 0; i < rows; ++i) {
            FieldElement[] row = this.elements[i];

            for (int j = 0; j < cols; ++j) {
                ((ElementVisitor) visitor).visit(i, j, row[j]);
            }
        }

        return visitor.result();
    }

    @Override
    public T traverseByColumn(ElementVisitor<T> visitor) throws ArgumentException {
        int rows = this.getRowCount();
        int cols = this.columnCount();
        visitor.setBounds(rows, cols, 0, rows - 1, 0, cols - 1);

        for (int column = 0; column < cols; ++column) {
            for (int i = 0; i < rows; ++i) {
                visitor.visit(i, column, this.elements[i][column]);
            }
        }

        return visitor.result();
    }

    @Override
    public T traverseRegionByColumn(ElementVisitor<T> visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(this.getRowCount(), this.columnCount(), startRow, endRow, startColumn, endColumn);

        for (int c = startColumn; c <= endColumn; ++c) {
            for (int r = startRow; r <= endRow; ++r) {
                visitor.visit(r, c, this.elements[r][c]);
            }
        }

        return visitor.result();
    }

    public ElementMatrix(Producer<T> ring) {
        super(ring);
    }

    @Override
    public T applyRegionByRow(ElementMapper<T> mapper, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        mapper.setBounds(this.getRowCount(), this.columnCount(), startRow, endRow, startColumn, endColumn);

        for (int r = startRow; r <= endRow; ++r) {
            FieldElement[] row = this.elements[r];

            for (int c = startColumn; c <= endColumn; ++c) {
                row[c] = ((ElementMapper) mapper).map(r, c, row[c]);
            }
        }

        return (T) mapper.result();
    }

    @Override
    public T getElement(int row, int column) throws IndexException {
        try {
            return this.elements[row][column];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.columnCount()});
        }
    }

    @Override
    public void setRegion(T[][] matrix, int row, int column) throws IndexException {
        if (this.elements == null) {
            if (row > 0) {
                throw ExceptionFactory.createForValue(ErrorMessages2.ROWS_NOT_INITIALIZED, row);
            }

            if (column > 0) {
                throw ExceptionFactory.createForValue(ErrorMessages2.COLUMNS_NOT_INITIALIZED, column);
            }

            int rows = matrix.length;
            if (rows == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_ROWS, new Object[0]);
            }

            int cols = matrix[0].length;
            if (cols == 0) {
                throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS, new Object[0]);
            }

            this.elements = (T[][]) createArray(this.getRing(), matrix.length, cols);

            for (int i = 0; i < this.elements.length; ++i) {
                if (matrix[i].length != cols) {
                    throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, new Object[]{cols, matrix[i].length});
                }

                System.arraycopy(matrix[i], 0, this.elements[i + row], column, cols);
            }
        } else {
            super.setRegion(matrix, row, column);
        }

    }

    @Override
    public T traverseRegion(ElementVisitor<T> visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, ArgumentException {
        this.checkRegion(startRow, endRow, startColumn, endColumn);
        visitor.setBounds(this.getRowCount(), this.columnCount(), startRow, endRow, startColumn, endColumn);

        for (int r = startRow; r <= endRow; ++r) {
            FieldElement[] row = this.elements[r];

            for (int c = startColumn; c <= endColumn; ++c) {
                ((ElementVisitor) visitor).visit(r, c, row[c]);
            }
        }

        return visitor.result();
    }

    @Override
    public int getRowCount() {
        return this.elements == null ? 0 : this.elements.length;
    }

    @Override
    public void addToElement(int row, int column, T add) throws IndexException {
        try {
            this.elements[row][column] = this.elements[row][column].add(add);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, new Object[]{row, column, this.getRowCount(), this.columnCount()});
        }
    }

    public ElementMatrix<T> multiplyMatrix(ElementMatrix<T> rhs) throws IllegalArgumentException {
        this.checkMultipliable(rhs);
        int nRowsLhs = this.getRowCount();
        int nColsRhs = rhs.columnCount();
        int nColsLhs = this.columnCount();
        FieldElement[][] product = createArray(this.getRing(), nRowsLhs, nColsRhs);

        for (int r = 0; r < nRowsLhs; ++r) {
            FieldElement[] rowLhs = this.elements[r];
            FieldElement[] rowProduct = product[r];

            for (int c = 0; c < nColsRhs; ++c) {
                FieldElement sum = (FieldElement) this.getRing().getFirst();

                for (int k = 0; k < nColsLhs; ++k) {
                    sum = (FieldElement) sum.add(rowLhs[k].multiply(rhs.elements[k][c]));
                }

                rowProduct[c] = sum;
            }
        }

        return new ElementMatrix(product, false);
    }

    public T[][] elements;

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

    public ElementMatrix(T[][] elements) throws IllegalArgumentException, NullPointerException {
        super(ringOf(elements));
        this.assignElements(elements);
    }

    @Override
    public Matrix<T> inverted() {
        return new ElementMatrix(this.copyElementArray(), false);
    }

    @Override
    public T applyByColumn(ElementMapper<T> mapper) throws ArgumentException {
        int nRows = this.getRowCount();
        int nCols = this.columnCount();
        mapper.setBounds(nRows, nCols, 0, nRows - 1, 0, nCols - 1);

        for (int j = 0; j < nCols; ++j) {
            for (int i = 0; i < nRows; ++i) {
                FieldElement[] row = this.elements[i];
                row[j] = ((ElementMapper) mapper).map(i, j, row[j]);
            }
        }

        return (T) mapper.result();
    }

    @Override
    public Matrix<T> create(int nRows, int nColumns) throws IllegalArgumentException {
        return new ElementMatrix(this.getRing(), nRows, nColumns);
    }
}
