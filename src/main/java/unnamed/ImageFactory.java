package unnamed;

/**
 * Makes the images that a decoder fills.
 */
public interface ImageFactory {
}
