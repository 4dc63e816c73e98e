/*
 * Localized exception built from a LocalizedText with format arguments, from a cause, or from
 * plain text wrapped in a TextValue2 and passed to the first constructor.
 */
package unnamed;

public class FormattedException
	extends LocalizedException2 {

	private static final long serialVersionUID = 5666710788967425123L;

	public FormattedException(LocalizedText specifier, Object... args) {
		super(specifier, args);
	}
	
	public FormattedException(Throwable cause) {
		super(cause);
	}

	public FormattedException(String text, Object... args) {
		this(new TextValue2(text), args);
	}

}
