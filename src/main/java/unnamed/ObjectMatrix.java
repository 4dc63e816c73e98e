/*
 * Stores a fixed grid of elements in one flat array in row-major order, plus a row and column
 * offset that only formatRange uses. create checks that the list size equals rows times columns
 * and copies the list into an array of the given element type, so later changes to the list do not
 * reach the matrix. get reads that array and the iterator is built over it, while toArray and
 * toRows hand out new arrays rather than the internal one.
 */
package unnamed;


import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * This class models a 2-dimensional array of (mostly) indexed objects.
 */
@ClassMarker
public final class ObjectMatrix<K extends ImageWriter2> implements ElementGrid<K> {

	private final K[] elements;

	/**
	 * The offsets only shift the coordinates shown by formatRange; get always takes zero-based
	 * indices.
	 */
	private final int rowOffset, colOffset;

	private final int rowCount, colCount;

	public static <T extends ImageWriter2> ObjectMatrix<T> create(int rowOffset, int colOffset, int rowCount, int colCount, List<T> data, Class<T> type) {

		final int size = data.size();
		if (rowCount * colCount != size) {
			throw new IllegalArgumentException(MethodNames.decode(""));
		}
		// Array.newInstance with the Class object yields a real T[], so toArray and toRows return
		// arrays of the element type rather than Object[].
		@SuppressWarnings("unchecked") final T[] matrixData = (T[])Array.newInstance(type, size);
		data.toArray(matrixData);
		return new ObjectMatrix<T>(rowOffset, colOffset, rowCount, colCount, matrixData);
	}

	private ObjectMatrix(int rowOffset, int colOffset, int rowCount, int colCount, K[] elements) {

		this.rowOffset = rowOffset;
		this.colOffset = colOffset;
		this.rowCount = rowCount;
		this.colCount = colCount;
		this.elements = elements;
	}

	public K[] toArray() {
		final K[] arr = this.elements.clone();
		return arr;
	}

	/**
	 * compType is the array class K[], so an array of it is a K[][]; row ii copies colCount
	 * elements starting at colCount * ii.
	 */
	@SuppressWarnings("unchecked") public K[][] toRows() {
		final Class<?> compType = this.elements.getClass();
		final K[][] ret = (K[][])Array.newInstance(compType, this.rowCount);
		final Class<?> elemType = compType.getComponentType();
		for (int ii = this.rowCount - 1; ii >= 0; --ii) {
			final K[] row = (K[])Array.newInstance(elemType, this.colCount);
			final int offset = this.colCount * ii;
			System.arraycopy(this.elements, offset, row, 0, this.colCount);
			ret[ii] = row;
		}
		return ret;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when the matrix has no elements.
	 */
	public K getFirst() {
		return this.elements[0];
	}

	@SuppressWarnings("unchecked") @Override public Iterator<K> iterator() {
		return (Iterator<K>) (Iterator<?>) new ArrayIterator(this.elements);
	}

	public int size() {
		final int ret = this.rowCount * this.colCount;
		return ret;
	}

	public int getRowCount() {
		return this.rowCount;
	}

	public int getColCount() {
		return this.colCount;
	}

	/**
	 * Returns the object at the specified coordinates.
	 */
	public K get(int rowIdx, int colIdx) {
		if (rowIdx < 0 || rowIdx >= this.rowCount) {
			throw new ArrayIndexOutOfBoundsException(NullOutputStream.I(
				"") + rowIdx + MethodNames.decode("") + (this.rowCount - 1) + NullOutputStream.I(""));
		}
		if (colIdx < 0 || colIdx >= this.colCount) {
			throw new ArrayIndexOutOfBoundsException(MethodNames.decode("") + colIdx + NullOutputStream.I(
				"") + (this.colCount - 1) + MethodNames.decode(""));
		}
		// Row-major index: with 3 columns, (1, 2) maps to 3 * 1 + 2 = 5.
		final int index = this.colCount * rowIdx + colIdx;
		final K ret = this.elements[index];
		return ret;
	}

	/**
	 * Returns the range covered by this matrix as text.
	 */
	public String formatRange() {
		// Ranges are inclusive: rowOffset 2 with 3 rows covers rows 2 to 4.
		final Header3 vs = new Header3(this.rowOffset, this.rowOffset + this.rowCount - 1, this.colOffset, this.colOffset + this.colCount - 1);
		return vs.formatAsString();
	}
}
