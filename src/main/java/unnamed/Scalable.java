package unnamed;

/**
 * A distribution with a density.
 */
public interface Scalable {
    /** The density at the point. */
    double cumulative(double x);
}
