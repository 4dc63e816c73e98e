package unnamed;

/**
 * A wavelet transform of image data.
 */
public interface Selector extends ComponentSource {
}
