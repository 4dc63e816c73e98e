package unnamed;

/**
 * Marks the constructors of the binding classes that may be called from outside their owner.
 */
public final class AccessTag {
}
