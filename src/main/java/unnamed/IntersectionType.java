/*
 * The three outcomes an Intersection can report for two segments.
 */
package unnamed;

public enum IntersectionType {
	INTERSECTING, NON_INTERSECTING, PARALLEL
}
