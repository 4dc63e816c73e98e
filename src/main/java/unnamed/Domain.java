package unnamed;

/** A point of the space that the matches are scored in. */
public interface Domain {
}
