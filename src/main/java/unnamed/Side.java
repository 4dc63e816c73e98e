/*
 * The three results of classifying a point against a plane.
 */
package unnamed;

/**
 * Where a point lies against a plane.
 */
public enum Side {
    FRONT, BACK, ON_PLANE
}
