package unnamed;

/**
 * The tracks of a catalog.
 */
public class TrackList {
}
