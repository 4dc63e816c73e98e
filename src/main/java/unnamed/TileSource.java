package unnamed;

/**
 * What a TileRef hands on with each cell it reads; no member of it is used.
 */
public interface TileSource {
}
