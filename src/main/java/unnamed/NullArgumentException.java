/*
 * Passes only a message pattern, with no values, to FormattedException3.
 */
package unnamed;

public class NullArgumentException extends FormattedException3 {
    private static final long serialVersionUID = 1L;

    public NullArgumentException(LocalizedText pattern) {
        super(pattern);
    }
}
