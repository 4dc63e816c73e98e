package unnamed;

/**
 * Converts a value of a bound property to the value of its target and back.
 */
public abstract class TypeConverter {

    public abstract Object forward(Object value);

    public abstract Object revert(Object value);
}
