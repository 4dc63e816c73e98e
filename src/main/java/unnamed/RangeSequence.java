/*
 * Has as many elements as values has length; element i is values sliced at row i of the fixed
 * column, made on each request.
 */
package unnamed;

/**
 * One column of rows and columns, top to bottom.
 */
public final class RangeSequence extends AbstractSizedSequence {
	private final SizedValue values;
	private final int column;

	public RangeSequence(SizedValue values, int column) {
		super(values.getLength());
		this.values = values;
		this.column = column;
	}

	@Override
	public DataStream createElement(int index) {
		return values.slice(index, column);
	}
}
