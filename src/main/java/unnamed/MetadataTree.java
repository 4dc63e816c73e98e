package unnamed;

/**
 * The metadata a parser reads from an image file.
 */
public interface MetadataTree {
}
