/*
 * Two-dimensional segment between two Vec2Impl points, with length, intersection, closest-point
 * and subdivision queries. widen, shrink and set change this segment and return it for chaining.
 * equals and hashCode ignore endpoint order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Segment {

	public Vec2Impl start;
	public Vec2Impl end;

	public Vec2Impl normal() {
		return end.minus(start).perpendicularInPlace();
	}

	public boolean hasEndpoint(Vec2Impl v) {
		return start.equals(v) || end.equals(v);
	}

	public float angle() {
		return start.angleTo(end, true);
	}

	public Segment copy() {
		return new Segment(start.copy(), end.copy());
	}

	public static final List<Vec2Impl> subdivide(Vec2Impl s, Vec2Impl e,
			float step, List<Vec2Impl> coords,
			boolean includeStart) {
		// When coords is null a new list is used, so the caller must take the returned list.
		if (coords == null) {
			coords = new ArrayList<>();
		}
		if (includeStart) {
			coords.add(s.copy());
		}
		float d = s.distance(e);
		// Points step apart are added while more than step remains, then e is always added:
		// distance 10 with step 3 gives points at 3, 6, 9 and 10. step must be positive or the
		// loop never ends.
		if (d > step) {
			Vec2Impl tmp = s.copy();
			Vec2Impl dir = e.minus(s).clampLength(step);
			while (d > step) {
				tmp.addInPlace(dir);
				coords.add(tmp.copy());
				d -= step;
			}
		}
		coords.add(e.copy());
		return coords;
	}

	public Segment widen(float width, float overlap,
			Vec2Impl focalPoint) {
		Vec2Impl mid = midpoint();
		Vec2Impl dir = unitDirection();
		Vec2Impl normal = dir.perpendicular();
		if (focalPoint != null) {
			// A normal that points toward focalPoint is flipped, so the segment moves away from
			// that point.
			float dot = mid.minus(focalPoint).dot(normal);
			if (dot < 0) {
				normal.negate();
			}
		}
		normal.setLength(width);
		start.addInPlace(normal);
		end.addInPlace(normal);
		dir.scaleInPlace(overlap);
		start.subtractInPlace(dir);
		end.addInPlace(dir);
		return this;
	}

	public Intersection intersect(Segment other) {
		final Vec2Impl intersectionPoint = null;
		// Solves start + x1(end - start) = other.start + x2(other.end - other.start); denominator
		// is zero for parallel segments.
		final float denominator = ((other.end.y - other.start.y) * (end.x - start.x))
				- ((other.end.x - other.start.x) * (end.y - start.y));
		final float s1 = (other.end.x - other.start.x)
				* (start.y - other.start.y) - (other.end.y - other.start.y)
				* (start.x - other.start.x);
		final float s2 = (end.x - start.x) * (start.y - other.start.y)
				- (end.y - start.y) * (start.x - other.start.x);
		final Intersection output;
		if (denominator != 0) {
			final float x1 = s1 / denominator;
			final float x2 = s2 / denominator;
			// (0,0)-(2,0) against (1,-1)-(1,1) gives x1 = x2 = 0.5 and the point (1,0).
			if (x1 >= 0 && x1 <= 1 && x2 >= 0 && x2 <= 1) {
				output = new Intersection(
						IntersectionType.INTERSECTING,
						start.lerpTo(end, x1)
				);
			} else {
				output = new Intersection(
						IntersectionType.NON_INTERSECTING,
						intersectionPoint
				);
			}
		} else if (s1 == 0 && s2 == 0) {
			output = new Intersection(
					IntersectionType.PARALLEL,
					intersectionPoint
			);
		} else {
			output = new Intersection(
					IntersectionType.PARALLEL,
					intersectionPoint
			);
		}
		return output;
	}

	public float length() {
		return start.distance(end);
	}

	public Vec2Impl closestPoint(SegmentInterpolator p) {
		final Vec2Impl v = end.minus(start);
		// u is where p projects onto the line, as a fraction of the segment, clamped to the ends
		// below.
		final float u = p.minus(start).dot(v)
				/ v.lengthSquared();
		if (u < 0) {
			return start.copy();
		}
		if (u > 1) {
			return end.copy();
		}
		return start.plusCopy(v.scaleInPlace(u));
	}

	public float lengthSquared() {
		return start.distanceSquared(end);
	}

	public Segment(SegmentInterpolator s, SegmentInterpolator e) {
		start = s.copy();
		end = e.copy();
	}

	public Vec2Impl unitDirection() {
		return end.minus(start).normalize();
	}

	public List<Vec2Impl> subdivide(List<Vec2Impl> coords,
			float step, boolean includeStart) {
		return subdivide(start, end, step, coords, includeStart);
	}

	/**
	 * Stores the passed objects without copying them, unlike the other constructor, so widen and
	 * shrink act on the caller's vectors.
	 */
	public Segment(Vec2Impl s, Vec2Impl e) {
		start = s;
		end = e;
	}

	public Segment set(Vec2Impl s, Vec2Impl e) {
		start = s;
		end = e;
		return this;
	}

	// XOR-decodes the string from its end, alternating between two keys.
	public static String decode(Object obj) {
		int salt = (((4 << 3)) ^ 4);
		String text = (String) obj;
		String source = text;
		obj = text;
		int length = ((String) obj).length();
		char[] chars = new char[length];
		int secondKey = ((((3 ^ 5)) << 4) ^ ((5 << 1)));
		int index;
		int next = (index = length - 1);
		int firstKey = (((5 << 4)) ^ 3);
		for (; next >= 0; next = index) {
			int current = index;
			int remaining = index -= 1;
			int charCode = source.charAt(current);
			char decoded = (char) (charCode ^ firstKey);
			chars[current] = decoded;
			if (remaining < 0) {
				break;
			}
			current = index;
			index -= 1;
			charCode = ((String) obj).charAt(current);
			decoded = (char) (charCode ^ secondKey);
			chars[current] = decoded;
		}
		return new String(chars);
	}

	public Vec2Impl midpoint() {
		return start.plusCopy(end).scaleInPlace(0.5f);
	}

	public Segment shrink(float factor) {
		// Factor 0.8 gives offset 0.1, which cuts a tenth of the length from each end.
		final float offset = (1 - factor) * 0.5f;
		// The order lets both ends use the original endpoints: the new start is computed before
		// end moves.
		final Vec2Impl shrunkStart = start.lerpTo(end, offset);
		end.lerpInPlace(start, offset);
		start.set(shrunkStart);
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Segment)) {
			return false;
		}
		final Segment s = (Segment) obj;
		// Each endpoint only needs to match one of the other segment's endpoints, and the summed
		// hash codes are order-independent to agree.
		return (start.equals(s.start) || start.equals(s.end))
				&& (end.equals(s.end) || end.equals(s.start));
	}

	@Override
	public int hashCode() {
		return start.hashCode() + end.hashCode();
	}

	public Ray toRay() {
		return new Ray(start.copy(), end.minus(start).normalize());
	}
}
