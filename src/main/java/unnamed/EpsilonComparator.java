/*
 * Compares the values of two VectorData objects as equal within a relative or an absolute
 * tolerance, using either the defaults or bounds given by the caller.
 */
package unnamed;

public class EpsilonComparator implements OptimizationData {
	
	/** Default relative tolerance */
	private static final double RELATIVE_TOLERANCE = 1.1102230246251565e-14;
	/** Default absolute tolerance */
	private static final double ABSOLUTE_TOLERANCE = 2.2250738585072014e-306;
	
	/** Relative tolerance. */
	private final double relativeTolerance;

	/** Absolute tolerance */
	private final double absoluteTolerance;
	
	public EpsilonComparator(){
		this.relativeTolerance = RELATIVE_TOLERANCE;
		this.absoluteTolerance = ABSOLUTE_TOLERANCE;
	}
	
	public EpsilonComparator(double relativeTolerance, double absoluteTolerance){
		this.relativeTolerance = relativeTolerance;
		this.absoluteTolerance = absoluteTolerance;
	}
	
	public boolean isConverged(int ulps, VectorData v1, VectorData v2) {
		final double d1 = v1.getValue();
        final double d2 = v2.getValue();
        final double difference = MathUtils.abs(d1 - d2);
        final double size = MathUtils.max(MathUtils.abs(d1), MathUtils.abs(d2));
        // Passes if either bound holds: with the defaults, d1 = 1.0 and d2 = 1.0 + 1e-15 give a
        // difference of 1e-15, which is at most 1.0 × 1.11e-14, so the result is true; the
        // absolute bound covers values near zero, where the relative bound shrinks to nothing.
        return difference <= size * relativeTolerance ||
               difference <= absoluteTolerance;
	}
}
