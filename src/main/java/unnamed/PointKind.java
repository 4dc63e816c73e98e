/*
 * Two-valued result kind telling callers whether a line intersection point exists.
 */
package unnamed;

/**
 * Whether two lines meet: NONE for parallel lines or a line of no length.
 */
public enum PointKind {
    NONE,
    INTERSECT
}
