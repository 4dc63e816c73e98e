/*
 * Holds a pair of double arrays for lower and upper values, either of which may be null, with
 * plain getters that expose the stored arrays and copy getters that return clones.
 */
package unnamed;

import java.io.Serializable;

public class Bounds2 implements Serializable {
    public Bounds2(double[] lower, double[] upper) {
        m_lower = lower == null ? null : (double[]) lower.clone();
        m_upper = upper == null ? null : (double[]) upper.clone();
    }

    /**
     * When copy is false the caller's arrays are stored as given, so later changes to them show
     * through getLower and getUpper.
     */
    public Bounds2(double[] lower, double[] upper, boolean copy) {
        m_lower =
                copy ? lower == null ? null : (double[]) lower.clone() : lower;
        m_upper =
                copy ? upper == null ? null : (double[]) upper.clone() : upper;
    }

    public double[] getUpper() {
        return m_upper;
    }

    public double[] copyUpper() {
        return m_upper == null ? null : (double[]) m_upper.clone();
    }

    public double[] getLower() {
        return m_lower;
    }

    public double[] copyLower() {
        return m_lower == null ? null : (double[]) m_lower.clone();
    }

    private final double[] m_upper;
    private final double[] m_lower;

    private static final long serialVersionUID = 1003888396256744753l;
}
