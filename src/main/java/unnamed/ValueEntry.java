package unnamed;

/**
 * An entry that holds a whole number.
 */
public abstract class ValueEntry {
    public abstract int getValue();
}
