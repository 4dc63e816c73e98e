package unnamed;

/**
 * A track of a catalog.
 */
public class Track {
}
