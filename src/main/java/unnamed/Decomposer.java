package unnamed;

/**
 * An estimator of the parameters of an estimation problem.
 */
public interface Decomposer {
}
