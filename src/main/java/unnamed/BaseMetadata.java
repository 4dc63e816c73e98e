package unnamed;

/**
 * Metadata a raw reader reads from an image file.
 */
public abstract class BaseMetadata {
}
