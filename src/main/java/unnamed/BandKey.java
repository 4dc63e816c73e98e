package unnamed;

/**
 * A wavelet filter of a subband split.
 */
public interface BandKey extends BlockExtent {
}
