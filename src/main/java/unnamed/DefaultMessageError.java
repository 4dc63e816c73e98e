package unnamed;

public class DefaultMessageError extends
		FormattedException3 {
	private static final long serialVersionUID = -3629324471511904459L;

	/**
	 * Creates a new {@link DefaultMessageError}.
	 * 
	 */
	public DefaultMessageError() {
		this(null);
	}

	/**
	 * Creates a new {@link DefaultMessageError} with the given
	 * {@code message}.
	 * 
	 * @param message
	 *            The message.
	 */
	public DefaultMessageError(LocalizedText message) {
		super(message, ErrorMessages2.DEFAULT_ERROR,
				(Object[]) null);
	}
}
