package unnamed;

/**
 * Writes the content of a document whose size is given before it is written.
 */
public interface ZHandler {
}
