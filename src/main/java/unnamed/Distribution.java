package unnamed;

/**
 * A probability distribution of a real variable.
 */
public interface Distribution {
}
