package unnamed;

/**
 * A block of settings that a {@link GroupElement} may hold.
 */
public class ObjectRef {
}
