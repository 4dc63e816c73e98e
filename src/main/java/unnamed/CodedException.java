/*
 * An exception carrying an integer code next to its message. The single-argument constructor uses
 * a stock error text with the code as its argument. The deprecated constructor wraps a plain
 * string in TextValue2.
 */
package unnamed;

public class CodedException extends ArityException
{
    private final int code;

    public CodedException(int code, LocalizedText message, Object... args) {
        super(message, args);
        this.code = code;
    }

    public CodedException(final int code) {
        super(ErrorMessages2.ERROR_MESSAGE, code);
        this.code = code;
    }

    @Deprecated
    public CodedException(int code, String message, Object... args) {
        this(code, new TextValue2(message), args);
    }

    private static final long serialVersionUID = -5921271447220129118L;

    public int getCode() {
        return code;
    }
}
