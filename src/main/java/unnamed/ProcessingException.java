/*
 * An exception with the usual four constructor forms passed to BaseException2, plus a static
 * helper that casts its argument to String.
 */
package unnamed;

public class ProcessingException extends BaseException2
{
    public ProcessingException()
    {
        super();
    }

    public ProcessingException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public ProcessingException(final Throwable cause)
    {
        super(cause);
    }

    public ProcessingException(final String message)
    {
        super(message);
    }

    // stand-in decoder: hands its argument back
    public static String decodeString(Object s)
    {
        // A non-String argument throws ClassCastException, while null passes through as null.
        return (String) s;
    }
}
