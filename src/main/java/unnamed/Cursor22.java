package unnamed;

/**
 * A formula token naming a defined name; a NameResolver gives its text.
 */
public final class Cursor22 {
}
