/*
 * Exception type under ConversionException whose four constructors each pass their message and
 * cause straight to the matching superclass constructor.
 */
package unnamed;

public class AccessException extends ConversionException
{
    public AccessException(final String s) {
        super(s);
    }
    
    public AccessException() {
        super();
    }
    
    public AccessException(final String s, final Throwable cause) {
        super(s, cause);
    }
    
    public AccessException(final Throwable s) {
        super(s);
    }
}
