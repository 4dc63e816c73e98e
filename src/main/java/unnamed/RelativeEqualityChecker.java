/*
 * Decides convergence by comparing the lower arrays of two successive Bounds2 element by element.
 * An element passes if its difference is within either the relative tolerance scaled by the larger
 * magnitude or the absolute tolerance, and the first element failing both makes the answer false.
 */
package unnamed;

/**
 * 連続する２つの値の間の相対誤差または絶対誤差が所定の値より小さかった場合に収束とみなす基準です。
 */
public class RelativeEqualityChecker implements EqualityChecker {

    private static final double DEFAULT_RELATIVE_TOLERANCE = 1.1102230246251565e-14;
    private static final double DEFAULT_ABSOLUTE_TOLERANCE = 2.2250738585072014e-306;
    private final double relativeTolerance;
    private final double absoluteTolerance;

    public RelativeEqualityChecker() {
        this(DEFAULT_RELATIVE_TOLERANCE, DEFAULT_ABSOLUTE_TOLERANCE);
    }

    public RelativeEqualityChecker(double rt, double at) {
        relativeTolerance = rt;
        absoluteTolerance = at;
    }

    /**
     * すべての要素について、相対誤差か絶対誤差が許容値以内であれば true を返します。
     * @see EqualityChecker#equals(int, Bounds2, Bounds2)
     */
    public boolean equals(int iteration, Bounds2 previous, Bounds2 current) {
        final double[] pa = previous.getLower();
        final double[] pb = current.getLower();

        // Only previous's length is used, so current must have at least as many elements.
        for (int i = 0; i < pa.length; ++i) {
            double diff = MathUtils.abs(pa[i] - pb[i]);
            double size = MathUtils.max(MathUtils.abs(pa[i]), MathUtils.abs(pb[i]));
            // For 100 and 100.000000000001 the difference 1e-12 is below 100 * 1.11e-14 =
            // 1.11e-12, so that element passes even though it exceeds the absolute tolerance.
            if (diff > size * relativeTolerance && diff > absoluteTolerance) {
                return false;
            }
        }
        return true;
    }



}
