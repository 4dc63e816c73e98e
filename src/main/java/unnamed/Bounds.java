/*
 * An enum whose only constant is MINIMIZE.
 */
package unnamed;

/**
 * Whether a search looks for the least or the greatest value of a function.
 */
public enum Bounds {
    MINIMIZE
}
