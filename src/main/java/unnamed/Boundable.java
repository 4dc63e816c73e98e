package unnamed;

/** Base of the read-only 2D vector type. */
public interface Boundable {
}
