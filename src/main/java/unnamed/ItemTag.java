package unnamed;

/**
 * Marks the constructor of a ranked item that may be called from outside.
 */
public final class ItemTag {
}
