/*
 * Implementations expose one double through getValue, and nothing else is required of them.
 */
package unnamed;

/**
 * An entry that is ordered by its numeric value.
 */
public interface ValuedEntry {
    double getValue();
}
