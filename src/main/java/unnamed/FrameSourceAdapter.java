/*
 * Passes each query on to the wrapped pipeline and keeps only an index, which seeds every new
 * cursor.
 */
package unnamed;

/**
 * Wraps a pipeline together with an index.
 */
public final class FrameSourceAdapter
implements Source {
	private final Pipeline source;
	private final int index;

	public FrameSourceAdapter (final Pipeline source, final int index) {
		this.source = source;
		this.index = index;
	}

	public Operand[] getItems () {
		return source.getItems();
	}

	public boolean isComplete () {
		return source.isComplete();
	}

	public boolean isDetached () {
		return source.isDetached();
	}

	/**
	 * Answers with the pipeline's isComplete, so it always matches isComplete.
	 */
	public boolean isFinished () {
		return source.isComplete();
	}

	public Cursor22 newCursor () {
		return new Cursor22(index);
	}

	public String getLabel () {
		return source.getLabel();
	}
}
