/*
 * An abstract pair of mappings: forward converts a value and revert maps it back.
 */
package unnamed;

/**
 * Converts a value to another form and back.
 */
public abstract class TypeConverter {
    public abstract Object forward(Object value);

    public abstract Object revert(Object value);
}
