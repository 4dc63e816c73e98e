/*
 * Gives the long key by which implementers are ordered.
 */
package unnamed;

/**
 * Something sorted by a numeric key.
 */
public interface SortKey {
    long getKey();
}
