/*
 * Presents the rows of a SizedValue as one flat sequence of row count times stride elements, each
 * element being a slice of the values.
 */
package unnamed;

/**
 * The values of rows and columns as one sequence, row after row.
 */
public final class MatrixAdapter extends AbstractSizedSequence {
	private final SizedValue values;

	public MatrixAdapter(SizedValue values) {
		super(values.getLength() * values.getStride());
		this.values = values;
	}

	@Override
	public DataStream createElement(int index) {
		int stride = values.getStride();
		// Index 7 with stride 3 gives row 2, column 1.
		return values.slice(index / stride, index % stride);
	}
}
