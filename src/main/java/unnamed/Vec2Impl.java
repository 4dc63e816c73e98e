/*
 * A mutable two-component float vector used through the SegmentInterpolator interface, whose getX2
 * and getY2 let most operations accept any implementation. Operations come in pairs: in-place
 * variants change x and y and return this for chaining, while copying variants build a new
 * Vec2Impl or copy this first and run the in-place variant on the copy. Angles are in radians. The
 * static constants are created once in the static initializer.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Vec2Impl
implements Comparable<SegmentInterpolator>,
SegmentInterpolator {
    /**
     * JAXB maps both components as required XML attributes. The fields are public and are read
     * directly by the Vec2Impl overloads.
     */
    @XmlAttribute(required=true)
    public float x;
    @XmlAttribute(required=true)
    public float y;
    public static final SegmentInterpolator EPSILON;
    public static final SegmentInterpolator ZERO;
    public static final SegmentInterpolator UNIT_Y;
    public static final SegmentInterpolator MAX;
    public static final SegmentInterpolator UNIT_X;

    static {
        UNIT_X = new Vec2Impl(1.0f, 0.0f);
        UNIT_Y = new Vec2Impl(0.0f, 1.0f);
        ZERO = new Vec2Impl();
        // EPSILON holds the smallest positive float in each component, and MAX the largest finite
        // one.
        EPSILON = new Vec2Impl(Float.MIN_VALUE, Float.MIN_VALUE);
        MAX = new Vec2Impl(Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public final Vec2Impl perpendicular() {
        return new Vec2Impl(this).perpendicularInPlace();
    }

    /**
     * Takes the reciprocal of each component in place; a zero component becomes an infinity under
     * float division.
     */
    public final Vec2Impl invert() {
        this.x = 1.0f / this.x;
        this.y = 1.0f / this.y;
        return this;
    }

    /**
     * With normalise false the raw dot product goes to Math.acos, so the result is an angle only
     * for unit vectors. A dot product outside -1..1 gives NaN.
     */
    public final float angleTo(SegmentInterpolator other, boolean normalise) {
        float cosTheta = normalise ? this.normalized().dot(other.normalized()) : this.dot(other);
        return (float)Math.acos(cosTheta);
    }

    public final Vec2Impl jitterBy(Vec2Impl jitter) {
        return this.jitterScale(jitter.x, jitter.y);
    }

    /**
     * Example: at the centre of an equilateral triangle each of the three angles is 2π/3, summing
     * to 2π. The tolerance is 0.005 radians.
     */
    public boolean isInsideTriangle(Vec2Impl a, Vec2Impl b, Vec2Impl c) {
        float twoPI = (float)Math.PI * 2;
        Vec2Impl aa = this.minus(a).normalize();
        Vec2Impl ab = this.minus(b).normalize();
        Vec2Impl ac = this.minus(c).normalize();
        // The angles to the three corners add up to a full turn only for points inside the triangle.
        return MathUtil2.absFloat((float)(Math.acos(aa.dot(ab)) + Math.acos(ab.dot(ac)) + Math.acos(ac.dot(aa))) - twoPI) <= 0.005f;
    }

    /**
     * Moves this toward to by the fraction magnitude: x = 2, to.x = 6 and magnitude 0.25 give 3.
     * Magnitude is not clamped, so values outside 0..1 extrapolate.
     */
    public final Vec2Impl lerpInPlace(SegmentInterpolator to, float magnitude) {
        this.x += (to.getX2() - this.x) * magnitude;
        this.y += (to.getY2() - this.y) * magnitude;
        return this;
    }

    /**
     * Computes 2(v·l)l - v, the mirror of this across the direction of line, which needs unit
     * length for a true reflection. For example, v = (1, 1) on line (1, 0) becomes (1, -1).
     */
    public final Vec2Impl reflect(SegmentInterpolator line) {
        return this.set(line.scaled(this.dot(line) * 2.0f).subtractInPlace(this));
    }

    /**
     * Divides the offset from v1 by the squared components of v2 and normalizes the result; a zero
     * component in v2 yields an infinite or NaN component.
     */
    public final Vec2Impl safeDivide(Vec2Impl v1, Vec2Impl v2) {
        Vec2Impl delta = this.minus(v1);
        float x2 = v2.x * v2.x;
        float y2 = v2.y * v2.y;
        return new Vec2Impl(delta.x / x2, delta.y / y2).normalize();
    }

    /**
     * Replaces x with the radius and y with the atan2 angle in -π..π, so (0, 2) becomes (2, π/2).
     * toCartesian reverses it.
     */
    public final Vec2Impl toPolar() {
        float radius = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        float angle = (float)Math.atan2(this.y, this.x);
        this.x = radius;
        this.y = angle;
        return this;
    }

    /**
     * Draws each component from -1 to 1 and then normalizes; a zero draw stays zero because
     * normalize skips zero length.
     */
    public static final Vec2Impl randomUnit(Random random) {
        return new Vec2Impl(random.nextFloat() * 2.0f - 1.0f, random.nextFloat() * 2.0f - 1.0f).normalize();
    }

    public Vec2Impl() {
        this.y = 0.0f;
        this.x = 0.0f;
    }

    /**
     * Index 0 is x and 1 is y. Any other index throws IllegalArgumentException, as in
     * getComponent.
     */
    public final Vec2Impl setComponent(int index, float value) {
        switch (index) {
            case 0: {
                this.x = value;
                break;
            }
            case 1: {
                this.y = value;
                break;
            }
            default: {
                throw new IllegalArgumentException(XorStringDecoder.decode(""));
            }
        }
        return this;
    }

    public final Vec2Impl scaled(float scale) {
        return new Vec2Impl(this.x * scale, this.y * scale);
    }

    public final Vec2Impl minus(Vec2Impl v) {
        return new Vec2Impl(this.x - v.x, this.y - v.y);
    }

    public final Vec2Impl normalized() {
        return new Vec2Impl(this).normalize();
    }

    public final Vec2Impl scaleInPlace(float scale) {
        this.x *= scale;
        this.y *= scale;
        return this;
    }

    // Snaps to the nearest axis direction.
    public final Vec2Impl signum() {
        // x is handled first, and when |x| ≥ 0.5 it also zeroes y, so (0.8, 0.9) ends as (1, 0). y
        // wins only when |x| < 0.5: (0.3, -0.9) gives (0, -1).
        if (MathUtil2.absFloat(this.x) < 0.5f) {
            this.x = 0.0f;
        } else {
            this.x = this.x < 0.0f ? -1.0f : 1.0f;
            this.y = 0.0f;
        }
        if (MathUtil2.absFloat(this.y) < 0.5f) {
            this.y = 0.0f;
        } else {
            this.y = this.y < 0.0f ? -1.0f : 1.0f;
            this.x = 0.0f;
        }
        return this;
    }

    public Vec2Impl lerp(SegmentInterpolator to, float magnitude) {
        return new Vec2Impl(this.x + (to.getX2() - this.x) * magnitude, this.y + (to.getY2() - this.y) * magnitude);
    }

    @Override
    public int hashCode() {
        return 37 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y);
    }

    /**
     * Quarter turn counterclockwise: (x, y) becomes (-y, x), so (1, 0) gives (0, 1). temp keeps x
     * because x is overwritten first.
     */
    public final Vec2Impl perpendicularInPlace() {
        float temp = this.x;
        this.x = -this.y;
        this.y = temp;
        return this;
    }

    public final Vec2Impl fractional() {
        return new Vec2Impl(this).fractionalInPlace();
    }

    /**
     * True only when both magnitudes are strictly below 1.1920929E-7.
     */
    public final boolean isNearZero() {
        return MathUtil2.absFloat(this.x) < 1.1920929E-7f && MathUtil2.absFloat(this.y) < 1.1920929E-7f;
    }

    public final Vec2Impl addInPlace(Vec2Impl v) {
        this.x += v.x;
        this.y += v.y;
        return this;
    }

    /**
     * Requires one magnitude above 1 - min and the other below min, so it expects roughly unit
     * vectors. With min 0.1, (0.95, 0.05) is true and (0.7, 0.7) is false.
     */
    public final boolean isNearAxis(float min) {
        float absX = MathUtil2.absFloat(this.x);
        float absY = MathUtil2.absFloat(this.y);
        float max = 1.0f - min;
        if (absX > max) {
            return absY < min;
        }
        if (absY > max) {
            return absX < min;
        }
        return false;
    }

    /**
     * Multiplies of.copy() component-wise by this; no dot product is involved.
     */
    public final Vec2Impl project(SegmentInterpolator of) {
        return of.copy().multiplyInPlace(this);
    }

    public Vec2Impl interpolate(SegmentInterpolator to, float magnitude, Interpolator interpolator) {
        return new Vec2Impl(interpolator.interpolate(this.x, to.getX2(), magnitude), interpolator.interpolate(this.y, to.getY2(), magnitude));
    }

    public final Vec2Impl abs() {
        return new Vec2Impl(this).absInPlace();
    }

    /**
     * Scales in place by the inverse square root of the squared length. A zero vector is returned
     * unchanged rather than divided by zero.
     */
    public final Vec2Impl normalize() {
        float lengthSq = this.x * this.x + this.y * this.y;
        if (lengthSq > 0.0f) {
            float invSqrt = 1.0f / (float)Math.sqrt(lengthSq);
            this.x *= invSqrt;
            this.y *= invSqrt;
        }
        return this;
    }

    public final Vec2Impl clampedTo(Rect min) {
        return new Vec2Impl(this).clampInPlace(min);
    }

    public final Vec2Impl plus(float x, float y) {
        return new Vec2Impl(this.x + x, this.y + y);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(32);
        sb.append(ImageHeader5.decode("")).append(this.x).append(XorStringDecoder.decode("")).append(this.y).append("");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares with any SegmentInterpolator using exact float equality, so NaN components
        // never match and tiny rounding differences count as unequal.
        if (obj instanceof SegmentInterpolator) {
            SegmentInterpolator other = (SegmentInterpolator)obj;
            return this.x == other.getX2() && this.y == other.getY2();
        }
        return false;
    }

    /**
     * Clamps x into left..left+width and y into top..top+height.
     */
    public final Vec2Impl clampInPlace(Rect rect) {
        this.x = MathUtil2.clampFloat(this.x, rect.left, rect.left + rect.width);
        this.y = MathUtil2.clampFloat(this.y, rect.top, rect.top + rect.height);
        return this;
    }

    public final Vec2Impl negated() {
        return new Vec2Impl(-this.x, -this.y);
    }

    /**
     * Multiplies by len divided by the current length, so (3, 4) with len 10 becomes (6, 8); a
     * zero vector stays zero.
     */
    public final Vec2Impl setLength(float len) {
        float lenSq = (float)Math.sqrt(this.x * this.x + this.y * this.y);
        if (lenSq > 0.0f) {
            float invLen = len / lenSq;
            this.x *= invLen;
            this.y *= invLen;
        }
        return this;
    }

    public final Vec2Impl rotated(float theta) {
        return new Vec2Impl(this).rotate(theta);
    }

    /**
     * Puts y on the z axis and leaves y at zero; toVec3XY and toVec3YZ place the components
     * differently.
     */
    public final Vector3 toVec3() {
        return new Vector3(this.x, 0.0f, this.y);
    }

    public final Vec2Impl subtractXY(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    public final Vec2Impl copy() {
        return new Vec2Impl(this);
    }

    /**
     * The z component of the 3D cross product, positive when v lies counterclockwise of this: (1,
     * 0) × (0, 1) = 1.
     */
    public float cross(SegmentInterpolator v) {
        return this.x * v.getY2() - this.y * v.getX2();
    }

    public Vec2Impl signed() {
        return new Vec2Impl(this).sign();
    }

    public final float angle() {
        return (float)Math.atan2(this.y, this.x);
    }

    public final Vec2Impl floor() {
        this.x = MathUtil2.floorFloat(this.x);
        this.y = MathUtil2.floorFloat(this.y);
        return this;
    }

    public final Vec2Impl withLength(float len) {
        return new Vec2Impl(this).setLength(len);
    }

    public final Vec2Impl set(SegmentInterpolator v) {
        this.x = v.getX2();
        this.y = v.getY2();
        return this;
    }

    public final float getY2() {
        return this.y;
    }

    public final Vec2Impl jitter(Random random, float jitter) {
        return this.jitterXY(random, jitter, jitter);
    }

    public final Vec2Impl minInPlace(Vec2Impl v) {
        this.x = MathUtil2.minFloat(this.x, v.x);
        this.y = MathUtil2.minFloat(this.y, v.y);
        return this;
    }

    /**
     * Returns NaN for a null argument instead of throwing; distanceSquared does the same.
     */
    public final float distance(SegmentInterpolator v) {
        if (v != null) {
            float dx = this.x - v.getX2();
            float dy = this.y - v.getY2();
            return (float)Math.sqrt(dx * dx + dy * dy);
        }
        return Float.NaN;
    }

    public float[] toArray() {
        return new float[]{this.x, this.y};
    }

    public final Vec2Impl multiplyInPlace(Vec2Impl v) {
        this.x *= v.x;
        this.y *= v.y;
        return this;
    }

    public final float dot(SegmentInterpolator v) {
        return this.x * v.getX2() + this.y * v.getY2();
    }

    public final Vec2Impl setXY(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * The tolerance applies to each component with a strict bound, so it tests a square around v
     * rather than a circle.
     */
    public boolean approxEquals(SegmentInterpolator v, float tolerance) {
        if (MathUtil2.absFloat(this.x - v.getX2()) < tolerance && MathUtil2.absFloat(this.y - v.getY2()) < tolerance) {
            return true;
        }
        return false;
    }

    public static final Vec2Impl random() {
        return Vec2Impl.randomUnit(MathUtil2.random);
    }

    /**
     * Compares squared lengths to avoid a square root and shortens this in place only when it is
     * longer than max. clampedLength always returns a new vector.
     */
    public final Vec2Impl clampLength(float max) {
        if (this.lengthSquared() > max * max) {
            return this.normalize().scaleInPlace(max);
        }
        return this;
    }

    public final Vec2Impl subtractInPlace(Vec2Impl v) {
        this.x -= v.x;
        this.y -= v.y;
        return this;
    }

    /**
     * Unit vector at angle radians, the inverse of angle().
     */
    public static final Vec2Impl fromAngle(float angle) {
        return new Vec2Impl((float)Math.cos(angle), (float)Math.sin(angle));
    }

    public Vec2Impl interpolateVec(Vec2Impl to, float magnitude, Interpolator interpolator) {
        return new Vec2Impl(interpolator.interpolate(this.x, to.x, magnitude), interpolator.interpolate(this.y, to.y, magnitude));
    }

    public Vec2Impl plus(SegmentInterpolator other) {
        return new Vec2Impl(this.x + other.getX2(), this.y + other.getY2());
    }

    public final Vec2Impl scaledXY(float x, float y) {
        return new Vec2Impl(this.x * x, this.y * y);
    }

    public final Vec2Impl set(Vec2Impl v) {
        this.x = v.x;
        this.y = v.y;
        return this;
    }

    public final Vec2Impl multiply(Vec2Impl v) {
        return new Vec2Impl(this.x * v.x, this.y * v.y);
    }

    public static final Vec2Impl minOf(Vec2Impl a, Vec2Impl b) {
        return new Vec2Impl(MathUtil2.minFloat(a.x, b.x), MathUtil2.minFloat(a.y, b.y));
    }

    public final Vec2Impl lerpTo(Vec2Impl to, float magnitude) {
        return new Vec2Impl(this.x + (to.x - this.x) * magnitude, this.y + (to.y - this.y) * magnitude);
    }

    public final Vec2Impl maxInPlace(Vec2Impl v) {
        this.x = MathUtil2.maxFloat(this.x, v.x);
        this.y = MathUtil2.maxFloat(this.y, v.y);
        return this;
    }

    public final Vec2Impl maxWith(Vec2Impl v) {
        return new Vec2Impl(MathUtil2.maxFloat(this.x, v.x), MathUtil2.maxFloat(this.y, v.y));
    }

    /**
     * Clamps each component in place between the matching components of min and max.
     */
    public final Vec2Impl clampBetween(Vec2Impl min, Vec2Impl max) {
        this.x = MathUtil2.clampFloat(this.x, min.x, max.x);
        this.y = MathUtil2.clampFloat(this.y, min.y, max.y);
        return this;
    }

    public final Vec2Impl offset(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public final Vec2Impl setAxis(Axis axis, float value) {
        switch (axis) {
            case X: {
                this.x = value;
                break;
            }
            case Y: {
                this.y = value;
                break;
            }
        }
        return this;
    }

    /**
     * Inclusive test on squared distance, which avoids a square root.
     */
    public boolean isWithin(SegmentInterpolator point, float radius) {
        return this.differenceFrom(point).lengthSquared() <= radius * radius;
    }

    public final Vector3 toVec3XY() {
        return new Vector3(this.x, this.y, 0.0f);
    }

    public final Vector3 toVec3YZ() {
        return new Vector3(0.0f, this.x, this.y);
    }

    public final Vec2Impl reflected(SegmentInterpolator vector) {
        return this.copy().reflect(vector);
    }

    public final Vec2Impl scaleXY(float x, float y) {
        this.x *= x;
        this.y *= y;
        return this;
    }

    public final Vec2Impl floorCopy() {
        return new Vec2Impl(this).floor();
    }

    /**
     * Maps each component to -1, 0 or 1. A NaN component fails both tests and becomes 1.
     */
    public final Vec2Impl sign() {
        this.x = this.x < 0.0f ? -1 : (this.x == 0.0f ? 0 : 1);
        this.y = this.y < 0.0f ? -1 : (this.y == 0.0f ? 0 : 1);
        return this;
    }

    public final Vec2Impl jitter(float jitter) {
        return this.jitterScale(jitter, jitter);
    }

    public final Vec2Impl minusXY(float x, float y) {
        return new Vec2Impl(this.x - x, this.y - y);
    }

    public final float distanceSquared(SegmentInterpolator v) {
        if (v != null) {
            float dx = this.x - v.getX2();
            float dy = this.y - v.getY2();
            return dx * dx + dy * dy;
        }
        return Float.NaN;
    }

    public Vec2Impl interpolateInPlace(SegmentInterpolator end, float value, Interpolator interpolator) {
        this.x = interpolator.interpolate(this.x, end.getX2(), value);
        this.y = interpolator.interpolate(this.y, end.getY2(), value);
        return this;
    }

    /**
     * Returns 0 for exact equality, otherwise the difference of squared lengths cast to int, which
     * truncates toward zero. Against (1, 0), (1.5, 0) gives -1 but (1.2, 0) gives 0.
     */
    public int compareTo(SegmentInterpolator other) {
        int result;
        if (this.x == other.getX2() && this.y == other.getY2()) {
            result = 0;
        } else {
            float l1Sq = this.lengthSquared();
            float l2Sq = other.lengthSquared();
            result = (int)(l1Sq - l2Sq);
        }
        return result;
    }

    /**
     * Passes the raw dot product to Math.acos, so both vectors must be unit length.
     */
    public final float angleBetween(SegmentInterpolator v) {
        return (float)Math.acos(this.dot(v));
    }

    public final Vec2Impl absInPlace() {
        this.x = MathUtil2.absFloat(this.x);
        this.y = MathUtil2.absFloat(this.y);
        return this;
    }

    /**
     * Adds a signed draw from random, scaled separately per axis; jitterScale draws from
     * MathUtil2's shared source instead.
     */
    public final Vec2Impl jitterXY(Random random, float x, float y) {
        this.x += MathUtil2.randomSignedFloat(random) * x;
        this.y += MathUtil2.randomSignedFloat(random) * y;
        return this;
    }

    public final float length() {
        return (float)Math.sqrt(this.x * this.x + this.y * this.y);
    }

    public final Vec2Impl clampedLength(float max) {
        if (this.lengthSquared() > max * max) {
            return this.withLength(max);
        }
        return new Vec2Impl(this);
    }

    /**
     * Treats x as the radius and y as the angle, multiplying in double before narrowing to float.
     */
    public final Vec2Impl toCartesian() {
        float cos = (float)((double)this.x * Math.cos(this.y));
        float sin = (float)((double)this.x * Math.sin(this.y));
        this.x = cos;
        this.y = sin;
        return this;
    }

    public final Vec2Impl minWith(Vec2Impl v) {
        return new Vec2Impl(MathUtil2.minFloat(this.x, v.x), MathUtil2.minFloat(this.y, v.y));
    }

    /**
     * Points on the edges count as inside, since only strictly outside coordinates return false.
     */
    public boolean isInside(Rect rect) {
        if (this.x < rect.left || this.x > rect.left + rect.width) {
            return false;
        }
        if (this.y < rect.top || this.y > rect.top + rect.height) {
            return false;
        }
        return true;
    }

    public final float lengthSquared() {
        return this.x * this.x + this.y * this.y;
    }

    public final Vec2Impl differenceFrom(SegmentInterpolator other) {
        return new Vec2Impl(this.x - other.getX2(), this.y - other.getY2());
    }

    /**
     * Subtracts MathUtil2.floorFloat of each component from that component, in place.
     */
    public final Vec2Impl fractionalInPlace() {
        this.x -= (float)MathUtil2.floorFloat(this.x);
        this.y -= (float)MathUtil2.floorFloat(this.y);
        return this;
    }

    public final Vec2Impl plusCopy(Vec2Impl v) {
        return new Vec2Impl(this.x + v.x, this.y + v.y);
    }

    /**
     * Rotates counterclockwise by theta. newX holds the new x because y's formula still needs the
     * old x; (1, 0) rotated by π/2 gives about (0, 1).
     */
    public final Vec2Impl rotate(float theta) {
        float cos = (float)Math.cos(theta);
        float sin = (float)Math.sin(theta);
        float newX = cos * this.x - sin * this.y;
        this.y = sin * this.x + cos * this.y;
        this.x = newX;
        return this;
    }

    public final Vec2Impl setZero() {
        this.y = 0.0f;
        this.x = 0.0f;
        return this;
    }

    public final Vec2Impl invertCopy() {
        return this.copy().invert();
    }

    public final Vec2Impl jitterScale(float x, float y) {
        this.x += MathUtil2.randomSignedFloatShared() * x;
        this.y += MathUtil2.randomSignedFloatShared() * y;
        return this;
    }

    public final float getX2() {
        return this.x;
    }

    public final Vec2Impl negate() {
        this.x *= -1.0f;
        this.y *= -1.0f;
        return this;
    }

    public final Vec2Impl jitterBy(Random rnd, Vec2Impl base) {
        return this.jitterXY(rnd, base.x, base.y);
    }

    /**
     * Any Axis constant other than X or Y reads as 0, and setAxis likewise ignores it.
     */
    public float getAxis(Axis axis) {
        switch (axis) {
            case X: {
                return this.x;
            }
            case Y: {
                return this.y;
            }
        }
        return 0.0f;
    }

    public static final Vec2Impl maxOf(Vec2Impl a, Vec2Impl b) {
        return new Vec2Impl(MathUtil2.maxFloat(a.x, b.x), MathUtil2.maxFloat(a.y, b.y));
    }

    public final float getComponent(int index) {
        switch (index) {
            case 0: {
                return this.x;
            }
            case 1: {
                return this.y;
            }
        }
        throw new IllegalArgumentException(ImageHeader5.decode(""));
    }

    /**
     * Returns (a, b, c) of the perpendicular bisector a·px + b·py + c = 0 between this and box,
     * since diff·(this + box) equals |this|² - |box|². For this = (2, 0) and box = (0, 0) it gives
     * (2, 0, -2), which is the line x = 1.
     */
    public Vector3 edgeVector(Vec2Impl box) {
        Vec2Impl diff = this.minus(box);
        float sum = diff.dot(this.plusCopy(box));
        return new Vector3(diff.x, diff.y, -sum / 2.0f);
    }

    public Vec2Impl(SegmentInterpolator v) {
        this.x = v.getX2();
        this.y = v.getY2();
    }

    public Vec2Impl(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
