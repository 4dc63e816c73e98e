package unnamed;

/**
 * The sheet range a NameResolver gives for an external sheet index.
 */
public final class NameLimit {
}
