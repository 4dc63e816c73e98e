package unnamed;

import java.io.Serializable;

/**
 * This class implements vectors in a three-dimensional space.
 */
public class Vector3D2 implements Serializable {

    /**
     * A vector with all coordinates set to zero.
     */
    public static final Vector3D2 ZERO = new Vector3D2(0, 0, 0);

    /**
     * A vector with all coordinates set to NaN.
     */
    public static final Vector3D2 NAN = new Vector3D2(Double.NaN, Double.NaN, Double.NaN);

    /**
     * A vector with all coordinates set to positive infinity.
     */
    public static final Vector3D2 POSITIVE_INFINITY = new Vector3D2(Double.POSITIVE_INFINITY,
            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    /**
     * A vector with all coordinates set to negative infinity.
     */
    public static final Vector3D2 NEGATIVE_INFINITY = new Vector3D2(
            Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);

    /**
     * A unit vector in the x direction.
     */
    public static final Vector3D2 PLUS_X = new Vector3D2(1, 0, 0);

    /**
     * A unit vector in the opposite direction of the x direction.
     */
    public static final Vector3D2 MINUS_X = new Vector3D2(-1, 0, 0);

    /**
     * A unit vector in the y direction.
     */
    public static final Vector3D2 PLUS_Y = new Vector3D2(0, 1, 0);

    /**
     * A unit vector in the opposite direction of the y direction.
     */
    public static final Vector3D2 MINUS_Y = new Vector3D2(0, -1, 0);

    /**
     * A unit vector in the z direction.
     */
    public static final Vector3D2 PLUS_Z = new Vector3D2(0, 0, 1);

    /**
     * A unit vector in the opposite direction of the z direction.
     */
    public static final Vector3D2 MINUS_Z = new Vector3D2(0, 0, -1);

    /**
     * Serializable version id
     */
    private static final long serialVersionUID = 5133268763396045979L;

    /**
     * Default format.
     */
    private static final Vector3DFormat FORMAT = Vector3DFormat.createDefault();

    public static double distance(Vector3D2 p1, Vector3D2 p2) {
        final double dx = p2.x - p1.x;
        final double dy = p2.y - p1.y;
        final double dz = p2.z - p1.z;
        return MathUtils.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Returns a normalized vector aligned with this vector. Fails if the norm of this
     * vector is zero.
     *
     * @return a new normalized vector.
     */
    public Vector3D2 normalize() {
        final double s = getNorm();
        if (s == 0) {
            throw ExceptionFactory.createArithmetic(ErrorMessages2.ZERO_NORM);
        }
        return scalarMultiply(1 / s);
    }

    public static double distanceSquared(Vector3D2 p1, Vector3D2 p2) {
        final double dx = p2.x - p1.x;
        final double dy = p2.y - p1.y;
        final double dz = p2.z - p1.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * x coordinate.
     */
    private final double x;

    /**
     * Returns the norm for the vector.
     *
     * @return norm
     */
    public double getNorm() {
        return MathUtils.sqrt(x * x + y * y + z * z);
    }

    /**
     * y coordinate.
     */
    private final double y;

    /**
     * Return the opposite of the instance.
     *
     * @return a new vector
     */
    public Vector3D2 negate() {
        return new Vector3D2(-x, -y, -z);
    }

    /**
     * z coordinate.
     */
    private final double z;

    /**
     * All NaN vectors share one hash code.
     */
    @Override
    public int hashCode() {
        if (isNaN()) {
            return 8;
        }
        return 31 * (23 * ArrayChecks.hash(x) + 19 * ArrayChecks.hash(y) + ArrayChecks.hash(z));
    }

    public double getY() {
        return y;
    }

    /**
     * Gets the L<sub>1</sub> norm of the vector. The L<sub>1</sub> norm of the vector is the
     * sum of the absolute values of its coordinates.
     *
     * @return the L<sub>1</sub> norm of the vector.
     */
    public double getL1Norm() {
        return MathUtils.abs(x) + MathUtils.abs(y) + MathUtils.abs(z);
    }

    /**
     * Compute the cross-product of two vectors.
     *
     * @param v1
     *            first vector
     * @param v2
     *            second vector
     * @return the cross product v1 ^ v2 as a new Vector3D
     */
    public static Vector3D2 crossProduct(Vector3D2 v1, Vector3D2 v2) {
        return new Vector3D2(v1.y * v2.z - v1.z * v2.y, v1.z * v2.x - v1.x * v2.z, v1.x
                * v2.y - v1.y * v2.x);
    }

    /**
     * Add this with v.
     *
     * @param v
     *            vector to be added
     * @return addition of this and v as a new Vector3D
     */
    public Vector3D2 add(Vector3D2 v) {
        return new Vector3D2(x + v.x, y + v.y, z + v.z);
    }

    /**
     * Test for the equality of two 3D vectors.
     * <p>
     * If all coordinates of two 3D vectors are exactly the same, and none of them are
     * <code>NaN</code>, the two 3D vectors are considered to be equal.
     * </p>
     * <p>
     * NaN coordinates are considered to affect globally the vector and be equals to each
     * other - i.e, if either (or all) coordinates of the 3D vector are equal to
     * <code>NaN</code>, the 3D vector is equal to {@link #NAN}.
     * </p>
     *
     * @param other
     *            Object to test for equality to this
     * @return true if two 3D vector objects are equal, false if object is null, not an
     *         instance of Vector3D2, or not equal to this Vector3D instance
     *
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof Vector3D2) {
            final Vector3D2 rhs = (Vector3D2) other;
            if (rhs.isNaN()) {
                return this.isNaN();
            }

            return x == rhs.x && y == rhs.y && z == rhs.z;
        }
        return false;
    }

    /**
     * Compute the dot-product of two vectors. <b>Beware</b> the
     * returned value can be infinite or NaN if at least one coordinate of any vector is
     * infinite. For example if u = (1, 1, +infinity) and v = (1, 1, -infinity) then u.v =
     * +infinity + infinity = NaN
     *
     * @param u
     *            first vector
     * @param v
     *            second vector
     * @return the dot product of u by v.
     */
    public static double dotProduct(Vector3D2 u, Vector3D2 v) {
        return u.x * v.x + u.y * v.y + u.z * v.z;
    }

    public Vector3D2 addScaled(final double factor, final Vector3D2 w) {
        return new Vector3D2(x + factor * w.x, y + factor * w.y, z + factor * w.z);
    }

    public double getNormInfinity() {
        return MathUtils.max(MathUtils.max(MathUtils.abs(x), MathUtils.abs(y)),
                MathUtils.abs(z));
    }

    public double getX() {
        return x;
    }

    public double getAlpha() {
        return MathUtils.atan2(y, x);
    }

    public static double getLInfDistance(Vector3D2 v1, Vector3D2 v2) {
        final double dx = MathUtils.abs(v2.x - v1.x);
        final double dy = MathUtils.abs(v2.y - v1.y);
        final double dz = MathUtils.abs(v2.z - v1.z);
        return MathUtils.max(MathUtils.max(dx, dy), dz);
    }

    public static double getL1Distance(Vector3D2 v1, Vector3D2 v2) {
        final double dx = MathUtils.abs(v2.x - v1.x);
        final double dy = MathUtils.abs(v2.y - v1.y);
        final double dz = MathUtils.abs(v2.z - v1.z);
        return dx + dy + dz;
    }

    /**
     * Get a vector orthogonal to the instance.
     * <p>
     * There are an infinite number of normalized vectors orthogonal to the instance. This
     * method picks up one of them almost arbitrarily. The vector returned by this method
     * is normalized. Fails if the norm of the instance is zero.
     *
     * @return a new vector orthogonal to the instance
     */
    public Vector3D2 orthogonal() {

        final double threshold = 0.6 * getNorm();
        if (threshold == 0) {
            throw ExceptionFactory.createArithmetic(ErrorMessages2.ZERO_LENGTH);
        }

        if (x >= -threshold && x <= threshold) {
            final double inverse = 1 / MathUtils.sqrt(y * y + z * z);
            return new Vector3D2(0, inverse * z, -inverse * y);
        } else if (y >= -threshold && y <= threshold) {
            final double inverse = 1 / MathUtils.sqrt(x * x + z * z);
            return new Vector3D2(-inverse * z, 0, inverse * x);
        }
        final double inverse = 1 / MathUtils.sqrt(x * x + y * y);
        return new Vector3D2(inverse * y, -inverse * x, 0);

    }

    /**
     * Get a string representation of this vector.
     *
     * @return a string representation of this vector
     */
    @Override
    public String toString() {
        return FORMAT.format(this);
    }

    public boolean isInfinite() {
        return !isNaN() &&
                (Double.isInfinite(x) || Double.isInfinite(y) || Double.isInfinite(z));
    }

    /**
     * Build a vector from its spherical coordinates
     *
     * @param alpha
     *            azimuth (&alpha;) around Z (0 is +X, &pi;/2 is +Y)
     * @param delta
     *            elevation (&delta;) above (XY) plane, from -&pi;/2 to +&pi;/2
     */
    public Vector3D2(double alpha, double delta) {
        final double cosDelta = MathUtils.cos(delta);
        this.x = MathUtils.cos(alpha) * cosDelta;
        this.y = MathUtils.sin(alpha) * cosDelta;
        this.z = MathUtils.sin(delta);
    }

    public double getPhi() {
        return MathUtils.asin(z / getNorm());
    }

    /**
     * Simple constructor. Build a vector from its coordinates
     *
     * @param x
     *            abscissa
     * @param y
     *            ordinate
     * @param z
     *            height
     *
     */
    public Vector3D2(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3D2 subtractScaled(final double factor,
            final Vector3D2 w) {
        return new Vector3D2(x - factor * w.x, y - factor * w.y, z - factor * w.z);
    }

    public double getNormSq() {
        return x * x + y * y + z * z;
    }

    /**
     * Subtract v from this.
     *
     * @param v
     *            vector to be subtracted
     * @return a new vector
     */
    public Vector3D2 subtract(Vector3D2 v) {
        return new Vector3D2(x - v.x, y - v.y, z - v.z);
    }

    public Vector3D2(final double a, final Vector3D2 uA, final double b,
            final Vector3D2 uB, final double c, final Vector3D2 uC) {
        x = a * uA.x + b * uB.x + c * uC.x;
        y = a * uA.y + b * uB.y + c * uC.y;
        z = a * uA.z + b * uB.z + c * uC.z;
    }

    public Vector3D2(final double a, final Vector3D2 uA, final double b,
            final Vector3D2 uB, final double c, final Vector3D2 uC, final double d,
            final Vector3D2 uD) {
        x = a * uA.x + b * uB.x + c * uC.x + d * uD.x;
        y = a * uA.y + b * uB.y + c * uC.y + d * uD.y;
        z = a * uA.z + b * uB.z + c * uC.z + d * uD.z;
    }

    /**
     * Compute the angle between two vectors. Warning: this method considers that if at
     *  least one coordinate of any vector is infinite then the angle will be NaN, even if
     *  both vectors are exactly aligned (case for example with u = (1, 2, +infinity) and
     *  v = (2, 4, +infinity)). Fails if either vector has a zero norm.
     *
     * @param v1
     *            the first vector
     * @param v2
     *            the second vector
     * @return the angle between v1 and v2
     */
    public static double angle(Vector3D2 v1, Vector3D2 v2) {

        final double normProduct = v1.getNorm() * v2.getNorm();
        if (normProduct == 0) {
            throw
            ExceptionFactory.createArithmetic(ErrorMessages2.ZERO_LENGTH);
        }

        final double dot = dotProduct(v1, v2);
        final double threshold = normProduct * 0.9999;
        if ((dot < -threshold) || (dot > threshold)) {
            // the vectors are almost aligned, compute using the sine
            final Vector3D2 v3 = crossProduct(v1, v2);
            if (dot >= 0) {
                return MathUtils.asin(v3.getNorm() / normProduct);
            }
            return Math.PI - MathUtils.asin(v3.getNorm() / normProduct);
        }

        // the vectors are sufficiently separated to use the cosine
        return MathUtils.acos(dot / normProduct);

    }

    public double getZ() {
        return z;
    }

    /**
     * Multiply the instance by a scalar.
     *
     * @param a
     *            scalar
     * @return a new vector
     */
    public Vector3D2 scalarMultiply(double a) {
        return new Vector3D2(a * x, a * y, a * z);
    }

    /**
     * Returns true if any coordinate is NaN.
     */
    public boolean isNaN() {
        return Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(z);
    }

    /**
     * Linear constructor. Build a vector from two other ones and corresponding
     * coefficients equivalent to v<sub>1</sub>&times;a<sub>1</sub> +
     * v<sub>2</sub>&times;a<sub>2</sub>
     *
     * @param a1
     *            first scalar coefficient
     * @param v1
     *            first vector
     * @param a2
     *            second scalar coefficient
     * @param v2
     *            second vector
     *
     */
    public Vector3D2(final double a1, final Vector3D2 v1, final double a2,
            final Vector3D2 v2) {
        x = a1 * v1.x + a2 * v2.x;
        y = a1 * v1.y + a2 * v2.y;
        z = a1 * v1.z + a2 * v2.z;
    }

    /**
     * Multiplicative constructor Build a vector from another one and a scale
     * factor. The vector built will be a * u
     *
     * @param a
     *            scale factor
     * @param u
     *            base (unscaled) vector
     *
     */
    public Vector3D2(final double a, final Vector3D2 u) {
        x = a * u.x;
        y = a * u.y;
        z = a * u.z;
    }
}
