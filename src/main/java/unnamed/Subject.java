package unnamed;

/**
 * A formula token naming an external name; a NameResolver gives its text.
 */
public final class Subject {
}
