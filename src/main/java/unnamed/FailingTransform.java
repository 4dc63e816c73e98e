/*
 * Selector2 whose select always throws a DecodeException2 carrying a name, which defaults to the
 * class's fully qualified name.
 */
package unnamed;

public final class FailingTransform implements Selector2 {

	private final String name;

	public FailingTransform() {
		this.name = getClass().getName();
	}

	public FailingTransform(String name) {
		this.name = name;
	}

	public DataStream select(DataStream[] is, int x, int y) {
		throw new DecodeException2(this.name);
	}

	public String getName4() {
		return this.name;
	}
}
