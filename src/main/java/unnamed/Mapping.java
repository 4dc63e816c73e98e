package unnamed;

/**
 * A source of wavelet-domain data: the subband tree and geometry of each tile-component.
 */
public interface Mapping extends Navigator {
}
