package unnamed;

/** Base of the read-only 2D vector type; the build's files ask it for no members of its own. */
public interface Boundable {
}
