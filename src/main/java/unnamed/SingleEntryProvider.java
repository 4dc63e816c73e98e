/*
 * Sequence of exactly one DataStream: size is 1, index 0 returns the wrapped stream and any other
 * index throws RuntimeException naming the index.
 */
package unnamed;

public final class SingleEntryProvider implements ItemSequence {
	private final DataStream item;
	
	public SingleEntryProvider(final DataStream e) {
		this.item = e;
	}

	/**
	 * @see unnamed.ItemSequence#size()
	 */
	public int size() {
		return 1;
	}

	/**
	 * @see unnamed.ItemSequence#getItem(int)
	 */
	public DataStream getItem(final int n) {
		if (0 != n) {
			throw new RuntimeException(ByteSource.decodeString("")
					+ n + HandlerRegistry.reverseString(""));
		}
		return item;
	}
}
