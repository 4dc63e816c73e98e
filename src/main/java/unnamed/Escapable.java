package unnamed;

/**
 * The constants of the XMP copy; its node operations name none of them.
 */
public interface Escapable {
}
