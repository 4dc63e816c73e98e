package unnamed;

/**
 * A bound item whose changes an ItemListener is told about.
 */
public abstract class Item {
}
