/*
 * A fixed one-element sequence: every index yields the reference's current buffer, fetched again
 * on each call.
 */
package unnamed;

/**
 * The value a reference holds, as a sequence of one.
 */
public final class ArrayAdapter extends AbstractSizedSequence {
	private final DataSink reference;

	public ArrayAdapter(DataSink reference) {
		super(1);
		this.reference = reference;
	}

	@Override
	public DataStream createElement(int index) {
		return reference.getBuffer();
	}
}
