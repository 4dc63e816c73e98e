package unnamed;

/**
 * Indicates a wrapped exception.
 */
public class WrappedException5 extends LocalizedException2 {
    
	private static final long serialVersionUID = -898215297400035290L;

	/**
     * Constructs a new exception with the specified message.
     *
     * @param text The exception message.
     * @param parameters The optional message parameters.
     */
    public WrappedException5(final LocalizedText text,
        final Object... parameters) {
        super(text, parameters);
    }
    
    /**
     * Constructs a new exception with the specified cause.
     *
     * @param exception The cause of the exception.
     */
    public WrappedException5(final Throwable exception) {
        super(exception);
    }
    
    /**
     * Constructs a new exception.
     *
     * @param message Message or code of the message.
     * @param parameters Optional objects to format into the message.
     *
     * @deprecated use {@link #WrappedException5(LocalizedText,Object...)}
     */
    @Deprecated
    public WrappedException5(final String message, final Object... parameters) {
        super(message, parameters);
    }
}
