package unnamed;

/**
 * Where the bytes of a resource start.
 */
public class Location {
}
