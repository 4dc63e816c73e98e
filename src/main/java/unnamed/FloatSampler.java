/*
 * Float x/y point that can test whether it accepts a SegmentInterpolator.
 */
package unnamed;

public interface FloatSampler {
	public float getX();
	public float getY();
	boolean accepts(SegmentInterpolator measure);
}
