package unnamed;

import java.util.Locale;

public final class FormattedArgumentException extends
		IllegalArgumentException {
	/** Serializable. */
	private static final long serialVersionUID = -4284649691002411505L;
	/** The format. */
	public final LocalizedText format;
	/** The arguments. */
	public final Object[] arguments;

	/**
	 * Create a new FormattedArgumentException.
	 * 
	 * @param format
	 *            The localized format.
	 * @param arguments
	 *            The arguments.
	 */
	public FormattedArgumentException(final LocalizedText format,
			final Object[] arguments) {
		super();
		this.format = format;
		this.arguments = arguments;
	}

	/**
	 * @see Exception#getLocalizedMessage()
	 */
	@Override
	public String getLocalizedMessage() {
		return ExceptionFactory.format(Locale.getDefault(),
				this.format, this.arguments);
	}

	/**
	 * @see Exception#getMessage()
	 */
	@Override
	public String getMessage() {
		return ExceptionFactory.format(Locale.US,
				this.format, this.arguments);
	}
}
