/*
 * Passes the type code and the value to LabeledEntry and adds no behaviour of its own.
 */
package unnamed;

/**
 * A property value of a type that cannot be read; it holds the raw bytes.
 */
public class UnknownValueException extends LabeledEntry {
    public UnknownValueException(long type, Object value) {
        super(type, value);
    }
}
