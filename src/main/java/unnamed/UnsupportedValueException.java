/*
 * Passes the type code and the value to LabeledEntry and adds nothing else.
 */
package unnamed;

/**
 * A property value of a type that cannot be written.
 */
public class UnsupportedValueException extends LabeledEntry {
    public UnsupportedValueException(long type, Object value) {
        super(type, value);
    }
}
