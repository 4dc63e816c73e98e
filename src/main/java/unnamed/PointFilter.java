package unnamed;

/**
 * Specifies if a point can be filtered.
 */
public interface PointFilter {
	/**
	 * Specifies if a point is applicable to some filter.
	 * @param pt the point to filter
	 * @return if the point is applicable.
	 */
	boolean containsPoint(Vector32 pt);
}
