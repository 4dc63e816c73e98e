/*
 * Sized by values.getStride(); element index is the value at this row and that column, taken with
 * slice.
 */
package unnamed;

/**
 * One row of rows and columns, left to right.
 */
public final class OffsetSequence extends AbstractSizedSequence {
	private final SizedValue values;
	private final int row;

	public OffsetSequence(SizedValue values, int row) {
		super(values.getStride());
		this.values = values;
		this.row = row;
	}

	@Override
	public DataStream createElement(int index) {
		return values.slice(row, index);
	}
}
