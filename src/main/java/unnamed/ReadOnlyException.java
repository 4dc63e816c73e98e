/*
 * Unchecked; with no constructors declared, only the message-less default exists.
 */
package unnamed;

/**
 * Thrown by an operation that the object does not support.
 */
public class ReadOnlyException extends UnsupportedOperationException {
    private static final long serialVersionUID = 1L;
}
