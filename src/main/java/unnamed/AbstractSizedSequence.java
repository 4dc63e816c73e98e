package unnamed;

public abstract class AbstractSizedSequence implements ItemSequence {

	public final int size() {
		return this.size;
	}
	private final int size;

	public DataStream getItem(int index) {
		if (index < 0 || index >= this.size) {
			throw new IllegalArgumentException(DataBlock3.decode("") + index + DataReader.decode(
				"") + (this.size - 1) + DataBlock3.decode(""));
		}
		return createElement(index);
	}

	/**
	 * Creates the streamable element at the specified index.
	 */
	public abstract DataStream createElement(int index);

	/**
	 * Creates a new AbstractSizedSequence instance.
	 *
	 * @param size the number of elements in the sequence.
	 */
	public AbstractSizedSequence(int size) {
		super();
		this.size = size;
	}
}
