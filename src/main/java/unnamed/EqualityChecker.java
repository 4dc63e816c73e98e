/*
 * Implementations receive the iteration number and the previous and current Bounds2 results.
 */
package unnamed;

/**
 * Tells whether two successive results of an iteration are close enough to stop.
 */
public interface EqualityChecker {
    boolean equals(int iteration, Bounds2 previous, Bounds2 current);
}
