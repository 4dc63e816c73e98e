package unnamed;

/**
 * A track of a catalog found by its name.
 */
public class NamedTrack {
}
