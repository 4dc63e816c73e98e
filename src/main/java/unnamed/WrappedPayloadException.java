/*
 * An unchecked exception that only carries a FormattedException, returned by getPayload; no
 * message or cause is set.
 */
package unnamed;

public class WrappedPayloadException extends RuntimeException
{
    private final FormattedException payload;

    public WrappedPayloadException(FormattedException payload) {
        this.payload = payload;
    }

    private static final long serialVersionUID = 3574188382434584610L;

    public FormattedException getPayload() {
        return payload;
    }
}
