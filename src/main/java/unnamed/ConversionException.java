/*
 * Unchecked exception whose four constructors pass the message and cause straight to
 * RuntimeException.
 */
package unnamed;

public class ConversionException extends RuntimeException
{
    public ConversionException(final String s) {
        super(s);
    }

    public ConversionException() {
        super();
    }

    public ConversionException(final String s, final Throwable cause) {
        super(s, cause);
    }

    public ConversionException(final Throwable s) {
        super(s);
    }
}
