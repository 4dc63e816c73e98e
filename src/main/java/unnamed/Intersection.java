/*
 * Immutable pair of an IntersectionType and a point, both fixed at construction and read through
 * public fields.
 */
package unnamed;

/** Outcome of crossing two segments: how they meet and, if they cross, where. */
public class Intersection {

	public final IntersectionType type;
	public final Vec2Impl point;

	public Intersection(IntersectionType type, Vec2Impl point) {
		this.type = type;
		this.point = point;
	}
}
