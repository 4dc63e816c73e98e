/*
 * Exception built from localized text and format arguments.
 */
package unnamed;

public class IndexException extends ExceptionFactory {

	private static final long serialVersionUID = 8120540015829487660L;

	@Deprecated
	public IndexException(String specific, Object... args) {
		// Wraps the plain string in TextValue2 and delegates.
		this(new TextValue2(specific), args);
	}

	public IndexException(LocalizedText specific, Object... args) {
		super(specific, args);
	}
}
