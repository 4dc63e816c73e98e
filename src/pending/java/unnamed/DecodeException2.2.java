package unnamed;

/**
 * The {@code DecodeException2} class indicates that decoding of an image or
 * metadata could not complete normally.
 *
 */
public class DecodeException2 extends MetadataException {

    /** @serial */    
    public static final long serialVersionUID = -1L;

    /**
     * Constructs a {@code DecodeException2} with the
     * specified detail message.
     *
     * @param message the detail message.
     */
    public DecodeException2(String message) {
        super(message);
    }

    /**
     * Constructs a {@code DecodeException2} with the
     * specified detail message and cause.
     *
     * @param message the detail message.
     * @param cause the {@code Exception} that caused this
     * {@code DecodeException2} to be thrown.
     */
    public DecodeException2(String message, Exception cause) {
        super(message, cause);
    }
}
