/*
 * Unchecked exception whose text is built from a LocalizedText pattern and its arguments through
 * ExceptionFactory.format each time it is asked for. getMessage uses Locale.US and
 * getLocalizedMessage uses the default locale.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Locale;

public final class MessageException extends ConcurrentModificationException {

    private static final long serialVersionUID = -1878427236170442052L;
    public final LocalizedText pattern;
    public final Object[] arguments;

    public MessageException(LocalizedText pattern, Object[] arguments) {
        super();
        this.pattern = pattern;
        this.arguments = arguments;
    }

    @Override
    public String getMessage() {
        return ExceptionFactory.format(Locale.US, pattern, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return ExceptionFactory.format(Locale.getDefault(), pattern, arguments);
    }
}
