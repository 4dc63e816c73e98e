/*
 * A mutable three-component float vector with public x, y and z fields that implements Vector32
 * and compares against it. Its methods follow two patterns: in-place ones change this and return
 * it for chaining, and the others build a new vector, often as new Vector3(this) followed by an
 * in-place call, so this is left alone. Components of any Vector32 are read through
 * magnitudeSquared, getX and maxComponent, which in this class return x, y and z. Random methods
 * draw from a caller's Random or from MathUtil2's static helpers.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Instances are mutable, so the shared constants below must not be passed to any in-place method,
 * or every user of the constant sees the change.
 */
public class Vector3 implements Comparable<Vector32>, Vector32 {

	public static final Vector32 UNIT_X = new Vector3(1.0F, 0.0F, 0.0F);

	public static final Vector32 UNIT_Y = new Vector3(0.0F, 1.0F, 0.0F);

	public static final Vector32 UNIT_Z = new Vector3(0.0F, 0.0F, 1.0F);

	public static final Vector32 ZERO = new Vector3();

	/**
	 * Float.MIN_VALUE is the smallest positive float, so every component of this vector is just
	 * above zero, not the most negative value.
	 */
	public static final Vector32 MIN_VALUE = new Vector3(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);

	public static final Vector32 MAX_VALUE = new Vector3(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);

	/**
	 * Public and required for XML binding, so each component must appear as an attribute when the
	 * object is bound.
	 */
	@XmlAttribute(required=true)
	public float x;

	@XmlAttribute(required=true)
	public float y;

	@XmlAttribute(required=true)
	public float z;

	@Override
	public final Vector3 abs() {
		// Normalizes a copy, so this keeps its length; a zero vector comes back as zero.
		return new Vector3(this).normalize2();
	}
	
	public final Vector3 add(Vector3 v) {
		return new Vector3(this.x + v.x, this.y + v.y, this.z + v.z);
	}

	/**
	 * The argument's components come from magnitudeSquared, getX and maxComponent, which yield x,
	 * y and z for a Vector3.
	 */
	public Vector3 add(Vector32 v) {
		return new Vector3(this.x + v.magnitudeSquared(), this.y + v.getX(), this.z + v.maxComponent());
	}
	
	/**
	 * Changes this rather than making a new vector, unlike add.
	 */
	public final Vector3 add2(Vector3 v) {
		this.x += v.x;
		this.y += v.y;
		this.z += v.z;
		return this;
	}

	public final Vector32 addInPlace(float dx, float dy, float dz) {
		this.x += dx;
		this.y += dy;
		this.z += dz;
		return this;
	}
	
	public Vector32 asVector() {
		return this;
	}
	
	/** Writes the cross product of this vector and {@code v} into {@code result}. */
	public final Vector3 blendWith(Vector32 v, Vector3 result) {
		// The argument's components are read into locals first; result should not be this, because
		// result.x is written before this.x is read on the next line.
		float v2x = v.magnitudeSquared();
		float v2y = v.getX();
		float v2z = v.maxComponent();

		result.x = this.y * v2z - v2y * this.z;
		result.y = this.z * v2x - v2z * this.x;
		result.z = this.x * v2y - v2x * this.y;
		return result;
	}

	public final Vector3 clampComponents(Vector3 min, Vector3 max) {
		this.x = MathUtil2.clampFloat(this.x, min.x, max.x);
		this.y = MathUtil2.clampFloat(this.y, min.y, max.y);
		this.z = MathUtil2.clampFloat(this.z, min.z, max.z);
		return this;
	}

	public final Vector3 clampInPlace(Vector32 max) {

		this.x = MathUtil2.minFloat(this.x, max.magnitudeSquared());
        this.y = MathUtil2.minFloat(this.y, max.getX());
        this.z = MathUtil2.minFloat(this.z, max.maxComponent());
		return this;
	}
	
	/**
	 * Clamps a copy, leaving this unchanged.
	 */
	public final Vector3 clampTo(BoundingBox box) {
		return new Vector3(this).clampToBox(box);
	}

	public final Vector3 clampToBox(BoundingBox box) {
		return this.clampComponents(box.getMinCorner(), box.getMaxCorner());
	}

	public final Vector3 componentMax(Vector32 v) {
		this.x = MathUtil2.maxFloat(this.x, v.magnitudeSquared());
        this.y = MathUtil2.maxFloat(this.y, v.getX());
        this.z = MathUtil2.maxFloat(this.z, v.maxComponent());
		return this;
	}

	public static final Vector3 max(Vector32 a, Vector32 b) {
		return new Vector3(MathUtil2.maxFloat(a.magnitudeSquared(), b.magnitudeSquared()), MathUtil2.maxFloat(a.getX(), b.getX()), MathUtil2.maxFloat(a.maxComponent(), b.maxComponent()));
	}

	public static final Vector3 min(Vector32 a, Vector32 b) {
		return new Vector3(MathUtil2.minFloat(a.magnitudeSquared(), b.magnitudeSquared()), MathUtil2.minFloat(a.getX(), b.getX()), MathUtil2.minFloat(a.maxComponent(), b.maxComponent()));
	}

	@Override
	public int compareTo(Vector32 o) {
		// Equal components give 0; otherwise the order comes from the squared lengths, whose
		// difference is cut toward zero, so squared lengths 5.0 and 2.0 give 3.
		if((this.x == o.magnitudeSquared()) && (this.y == o.getX()) && (this.z == o.maxComponent()))
			return 0;
        else {
			return (int)(this.getZ() - o.getZ());
		}
	
	}

	@Override
	public boolean equals(Object o) {
		// Any Vector32 can be equal to this; components are compared with ==, so 0.0 equals -0.0
		// and a NaN component never matches.
		if (o instanceof Vector32) {
			Vector32 v = (Vector32) o;
			return this.x == v.magnitudeSquared() && this.y == v.getX() && this.z == v.maxComponent();
		}
		return false;
	}

	@Override
	public int hashCode() {
		int xBits = Float.floatToIntBits(this.x);
		// Folds the raw float bits of the components, first 38 * xBits + yBits and then 38 times
		// that plus zBits.
		int hash = xBits + (37 * xBits + Float.floatToIntBits(this.y));
		return hash + (37 * hash + Float.floatToIntBits(this.z));
	}

	public final Vector3 copy() {
		return new  Vector3(this).fraction();
	}
	
	/**
	 * All three results are put into temporaries before any field is written, so each one uses the
	 * original x, y and z even when v is this.
	 */
	public final Vector3 crossInPlace(Vector3 v) {
		float x1, y1, z1;
		x1 = this.y * v.z - v.y * this.z;
		y1 = this.z * v.x - v.z * this.x;
		z1 = this.x * v.y - v.x * this.y;
		this.y = y1;
		this.z = z1;
		this.x = x1;
		return this;
	}

	public final Vector3 crossProduct(Vector3 v) {
		return new Vector3(this.y * v.z - v.y * this.z, this.z * v.x - v.z * this.x, this.x * v.y - v.x * this.y);
	}

	/**
	 * Each call returns a new array, so changing it does not touch the vector.
	 */
	public float[]  toArray() {
		return new float[]{x, y, z};
	}

	public float[] toArray4(float w) {
		return new float[]{x, y, z, w};
	 }

	/** Angle to {@code v}; when {@code exact} both vectors are normalized first. */
	public final float distanceTo(Vector32 v, boolean exact) {
		// Math.acos returns NaN for input outside -1 to 1, so without exact the raw dot product
		// gives an angle only when both vectors already have unit length.
		float dot;
		if(exact) dot = this.abs().dotProduct(v.abs());
		else dot = this.angleTo(v);
		return (float) Math.acos(dot);
	}

	public Vector3 divide(Vector3 v) {
		return new Vector3(this.x * v.x, this.y * v.y, this.z * v.z);
	}

	@Override
	public Vector3 divide(float factor) {
		return new Vector3(this.x * factor, this.y * factor, this.z * factor);
	}

	/**
	 * Returns the sum of squared component differences, or NaN for null; for (1,2,3) and (1,0,0)
	 * that is 0 + 4 + 9 = 13.
	 */
	public final float dot(Vector32 v) {
		if(v!= null) {
			float dx = this.x - v.magnitudeSquared();
            float dy = this.y - v.getX();
            float dz = this.z - v.maxComponent();
			return (dx*dx + dy*dy + dz*dz);
		} else return Float.NaN;

	}

	public final float dotProduct(Vector3 v) {
		return this.x * v.x + this.y * v.y + this.z * v.z;
	}

	/**
	 * An Axis value the switch does not list falls to the throw after it; a null Axis makes the
	 * switch throw NullPointerException.
	 */
	public final float evaluate(Axis c) {
		switch (c) {
			case X : return this.x;
			case Y : return this.y;
			case Z : return this.z;
			default:
				
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Only 0, 1 and 2 are valid indices; any other throws.
	 */
	public final float getComponent(int index) {
		switch (index) {
			case 0: return this.x;
			case 1: return this.y;
			case 2: return this.z;
			default:
				throw new IllegalArgumentException(PropertyNames.decode(""));
		}
	}
	
	/**
	 * Subtracting the floor leaves each component in [0, 1), so -1.25 becomes 0.75 and 2.5 becomes
	 * 0.5.
	 */
	public final Vector3 fraction() {
		this.x -= (float) MathUtil2.floorFloat(this.x);
        this.y -= (float) MathUtil2.floorFloat(this.y);
        this.z -= (float) MathUtil2.floorFloat(this.z);
		return this;
	}

	public final Vector3 fromScalar(float norm2) {
		return new Vector3(this).rotateY(norm2);
	}

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * Reads the source through the Vector32 accessors, so any implementation can be copied.
	 */
	public Vector3(Vector32 v) {
		this.x = v.magnitudeSquared();
		this.y = v.getX();
		this.z = v.maxComponent();
	}
	
	/**
	 * Float fields default to zero, so this builds the zero vector.
	 */
	public Vector3() {
	
	}

	/**
	 * Gives a unit vector in the xy plane for an angle in radians; 0 gives (1, 0, 0).
	 */
	public static final Vector3 fromAngleXY(float angle) {
		return new Vector3((float) Math.cos(angle), (float) Math.sin(angle), 0.0F);
	}

	public static final Vector3 fromAngleYZ(float angle) {
		return new Vector3(0.0F, (float) Math.cos(angle), (float) Math.sin(angle));
	}

	public static final Vector3 fromAngleXZ(float angle) {
		return new Vector3((float) Math.cos(angle), 0.0F, (float) Math.sin(angle));
	}

	/**
	 * Both bounds count as inside, and a NaN component counts as inside because every comparison
	 * with it is false.
	 */
	public boolean intersects(BoundingBox box) {
		Vector3 min = box.getMinCorner();
		Vector3 max = box.getMaxCorner();
		if(this.x < min.x || this.x > max.x) return false;
        else if(this.y < min.y || this.y > max.y) return false;
        else return !(this.z < min.z) && !(this.z > max.z);
		
	}

	/** Whether each component lies within {@code extents} of the matching component of {@code center}. */
	public boolean isWithin(Vector3 center, Vector3 extents) {
		float ex = extents.x;
		// Inclusive test against center minus and plus extents per axis; it stops at the first
		// axis that is out of range.
		if (!(this.x < center.x - ex) && !(this.x > center.x + ex)) {
			float ey = extents.y;
			if (!(this.y < center.y - ey) && !(this.y > center.y + ey)) {
				float ez = extents.z;
				return !(this.z < center.z - ez) && !(this.z > center.z + ez);
			}
			return false;
		}
		return false;
	}

	/** Whether one component is close to unit length and the other two are close to zero. */
	public final boolean isAxisAligned(float tolerance) {
		// With tolerance 0.1 the limit is 0.9, so (0.95, 0.05, 0) passes and (0.8, 0.2, 0) fails;
		// the else-if chain stops at the first component above the limit.
		float ax = MathUtil2.absFloat(this.x);
		float ay = MathUtil2.absFloat(this.y);
		float az = MathUtil2.absFloat(this.z);
		float limit = 1.0F - tolerance;
		if (ax > limit) {
			if (ay < tolerance) {
				return az < tolerance;
			}
		} else if (ay > limit) {
			if (ax < tolerance) {
				return az < tolerance;
			}
		} else if (az > limit && ax < tolerance) {
			return ay < tolerance;
		}
		return false;
	}

	/**
	 * Each component must be strictly below the threshold, so a component equal to it fails.
	 */
	public final boolean isNearlyZero() {
		return MathUtil2.absFloat(this.x) < 1.1920929e-07F && MathUtil2.absFloat(this.y) < 1.1920929e-07F && MathUtil2.absFloat(this.z) < 1.1920929e-07F;
	}

	/**
	 * Rotates a copy, so this keeps its direction.
	 */
	public final Vector3 moveToward(Vector32 v, float angle) {
		return new Vector3(this).rotateAroundAxis(v, angle);
	}

	public Vector3 multiplyInPlace(Vector3 v) {
        x *= v.x;
        y *= v.y;
        z *= v.z;
		return this;
	}

	public Vector3 multiplyInPlace(float mx, float my, float mz) {
		this.x *= mx;
		this.y *= my;
		this.z *= mz;
		return this;
	}

	/**
	 * Strict per-component test: a difference exactly equal to limit fails.
	 */
	public boolean nearlyEquals(Vector32 v2, float limit) {
		return (MathUtil2.absFloat(this.x - v2.magnitudeSquared()) < limit)&&
				(MathUtil2.absFloat(this.y - v2.getX()) < limit)&&
				(MathUtil2.absFloat(this.z - v2.maxComponent()) < limit);
	}

	/** Converts spherical coordinates (radius, angle, angle) to cartesian ones in place. */
	public final Vector3 negate() {
		// Reads x as radius, y as the angle in the xz plane and z as the angle toward the y axis,
		// which matches the layout that floor produces.
		float cosw = (float) (this.x * Math.cos(this.z));
        float lat = (float) (cosw * Math.cos(this.y));
        float cosw1 = (float) (this.x * Math.sin(this.z));
        float lon = (float) (cosw * Math.sin(this.y));
        this.x = lat;
        this.y = cosw1;
		this.z = lon;
		return this;
	}

	/**
	 * Flips this in place; negated below returns a flipped copy instead.
	 */
	public final Vector3 negate2() {
		this.x *= -1;
        this.y *= -1;
        this.z *= -1;
		return this;
	}

	public final Vector3 negated() {
		return new Vector3(-this.x, -this.y, -this.z);
	}

	public final float getMagnitude() {
		// Angle of the (z, y) pair from Math.atan2, in radians between -pi and pi.
		return (float) Math.atan2(this.y, this.z);
	}

	/**
	 * Drops y and keeps x and z.
	 */
	public final Vec2Impl getMatrix() {
		return new Vec2Impl(this.x, this.z);
	}

	public final float getSum() {
		// Euclidean length through Math.sqrt.
		return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	/**
	 * Drops z and keeps x and y.
	 */
	public final Vec2Impl getTransform() {
		return new Vec2Impl(this.x, this.y);
	}

	@Override
	public final float getX() {
		return this.y;
	}

	public final float getY() {
		// Angle in the xz plane from Math.atan2(z, x).
		return (float) Math.atan2(this.z, this.x);
	}

	@Override
	public final float getZ() {
		// Squared length without a square root; compareTo, limitLength and shiftBy use it to
		// compare lengths cheaply.
		return (this.x * this.x + this.y * this.y + this.z * this.z);
	}

	public final float angleTo(Vector32 v) {
		// Plain dot product of the two vectors.
		return ((this.x * v.magnitudeSquared()) + (this.y * v.getX()) + (this.z * v.maxComponent()));
	}

	/**
	 * Offsets each component by its own range taken from the matching component of range.
	 */
	public final Vector3 randomize(Random rand, Vector3 range) {
		return this.randomizeRanges(rand, range.x, range.y, range.z);
	}

	public final Vector3 randomizeRanges(Random rand, float x, float y, float z) {
		this.x += MathUtil2.randomSignedFloat(rand) * x;
        this.y += MathUtil2.randomSignedFloat(rand) * y;
        this.z += MathUtil2.randomSignedFloat(rand) * z;
		return this;
	}

	public final Vector3 randomizeScalar(Random rand, float scalar) {
		return this.randomizeRanges(rand, scalar, scalar, scalar);
	}

	public static final Vector3 randomUnit(Random rand) {
		// Samples each component in [-1, 1) and then normalizes; an all-zero sample stays zero,
		// because normalize2 skips a zero length.
		return new Vector3(rand.nextFloat() * 2.0F - 1.0F, rand.nextFloat() * 2.0F - 1.0F, rand.nextFloat() * 2.0F - 1.0F).normalize2();
	}

	public static final Vector3 randomUnit() {
		return randomUnit(MathUtil2.random);
	}

	/**
	 * Returns a plain copy; reflect below relies on that to invert a copy rather than this.
	 */
	public Vector3 reciprocal() {
		return new Vector3(this);
	}

	/**
	 * Java float division gives infinity for a zero component instead of throwing.
	 */
	public final Vector3 reciprocalInPlace() {
		this.x = 1F/ x;
        this.y = 1F/ y;
        this.z = 1F/ z;
		return this;
	}

	public final Vector3 reflect() {
		return this.reciprocal().reciprocalInPlace();
	}

	/**
	 * Java's float % keeps the sign of the dividend, so -5.5 with base 2 gives -1.5.
	 */
	public final Vector3 remainder(float base) {
		this.x %= base;
        this.y %= base;
        this.z %= base;
		return this;
	}

	public final Vector3 remainderComponents(float x, float y, float z) {
		this.x %= x;
        this.y %= y;
        this.z %= z;
		return this;
	}

	/** Sets this vector to {@code normal * (2 * this·normal) - this}. */
	public final Vector3 reflect(Vector32 normal) {
		// The value is built from normal in a separate vector and only then copied with set, so
		// this is fully read before it is overwritten.
		return this.set(normal.divide(2F * this.angleTo(normal)).subtractInPlace(this));
	}

	public final Vector3 rotate() {
		return new Vector3(this).roundComponents();
	}

	/** Rotates this vector in place around {@code v} by {@code norm2} radians. */
	public final Vector3 rotateAroundAxis(Vector32 v, float norm2) {
        // The terms split the rotation into the part along the axis, the perpendicular part scaled
        // by cos and the cross product with the axis scaled by sin, which gives a pure rotation
        // only for a unit-length axis.
        float a = v.magnitudeSquared();
        float b = v.getX();
        float c = v.maxComponent();

        float a_x = a * x;
        float a_y = a * y;
        float a_z = a * z;

        float b_x = b * x;
        float b_y = b * y;
        float b_z = b * z;

        float c_x = c * x;
        float c_y = c * y;
        float c_z = c * z;

        double sin = Math.sin(norm2);
        double cos = Math.cos(norm2);

        // x, y and z are written only after all three results exist, so each formula sees the
        // original components.
        float spinX = (float) (a * (a_x + b_y + c_z)
                + (x * (b * b + c * c) - a * (b_y + c_z)) * cos
                + (-c_y + b_z) * sin);

        float spinY = (float) (b * (a_x + b_y + c_z)
                + (y * (a * a + c * c) - b * (a_x + c_z)) * cos
                + (c_x - a_z) * sin);

        float spinZ = (float) (c * (a_x + b_y + c_z)
                + (z * (a * a + b * b) - c * (a_x + b_y)) * cos
                + (-b_x + a_y) * sin);

        x = spinX;
        y = spinY;
        z = spinZ;

        return this;
	}

	/**
	 * Rotates about the x axis by an angle in radians; the new z goes into a temporary so that the
	 * y line still reads the old z.
	 */
	public final Vector3 rotateX(float norm2) {
        float sin = (float) Math.sin(norm2);
        float cos = (float) Math.cos(norm2);

        float _z = cos * z - sin * y;
        y = sin * z + cos * y;
        z = _z;

        return this;
	}

	public final Vector3 rotateY(float norm2) {
		float sin = (float) Math.sin(norm2);
        float cos = (float) Math.cos(norm2);

        // Rotates about the y axis in place; _x keeps the new x until z has been computed from the
        // old x.
        float _x = cos * x - sin * z;
        z = sin * x + cos * z;
        x = _x;

        return this;
	}

	public final Vector3 rotateZ(float norm2) {
		float sin = (float) Math.sin(norm2);
        float cos = (float) Math.cos(norm2);

        // Rotating (1, 0, 0) by pi/2 gives about (0, 1, 0), up to float rounding in cos.
        float _x = cos * x - sin * y;
        y = sin * x + cos * y;
        x = _x;

        return this;
	

	}

	public final Vector3 round() {
		return new Vector3(this).floor2();
	}

	/**
	 * Floors each component, so -0.5 becomes -1 and 1.7 becomes 1.
	 */
	public final Vector3 roundComponents() {
		this.x = MathUtil2.floorFloat(this.x);
        this.y = MathUtil2.floorFloat(this.y);
        this.z = MathUtil2.floorFloat(this.z);
		return this;
	}

	
	public final Vector3 difference(Vector3 v) {
		return new Vector3(this.x - v.x, this.y - v.y, this.z - v.z);
	}

	/**
	 * Cross product with any Vector32, returned as a new vector.
	 */
	public final Vector3 cross(Vector32 v) {
		return new Vector3(this.y * v.maxComponent() - v.getX() * this.z, this.z * v.magnitudeSquared() - v.maxComponent() * this.x, this.x * v.getX() - v.magnitudeSquared() * this.y);
	
	}

	/** Converts cartesian coordinates to spherical ones (radius, angle, angle) in place. */
	public final Vector3 floor() {
		// A near-zero x is replaced by the threshold, so z / x1 never divides by zero and r is
		// never zero for asin.
		float x1 = Math.abs(this.x) <= 1.1920929e-07F ? 1.1920929e-07F : this.x;
		float r = (float) Math.sqrt(x1 * x1 + this.y * this.y + this.z * this.z);
		// Math.atan only covers -pi/2 to pi/2, so pi is added for negative x to reach the other
		// half of the circle.
		float theta = (float) Math.atan(this.z / x1) + (x1 < 0.0 ? 3.1415927F : 0);
		float phi = (float) Math.asin(this.y / r);
		this.x = r;
		this.y = theta;
		this.z = phi;
		return this;
	}

	public final Vector32 setZero() {
		z = 0;
		y = 0;
		x = 0;
		return this;
	}

	/**
	 * Replaces each component with its absolute value, in place.
	 */
	public final Vector3 floor2() {
		this.x = MathUtil2.absFloat(this.x);
        this.y = MathUtil2.absFloat(this.y);
        this.z = MathUtil2.absFloat(this.z);
		return this;
	}

	/**
	 * Like randomizeRanges, but draws from MathUtil2's shared helper instead of a caller's Random.
	 */
	public final Vector3 jitter(float x, float y, float z) {
		this.x += MathUtil2.randomSignedFloatShared() * x;
        this.y += MathUtil2.randomSignedFloatShared() * y;
        this.z += MathUtil2.randomSignedFloatShared() * z;
		return this;
	}

	public final Vector3 jitter(float amount) {
		return this.jitter(amount, amount, amount);
	}

	public final Vector3 jitterBy(Vector3 range) {
		return this.jitter(range.x, range.y, range.z);
	}

	/**
	 * norm2 is not clamped; from (0,0,0) to (10,0,0) at 0.25 gives (2.5, 0, 0), and values above 1
	 * go past the target.
	 */
	public final Vector3 lerp(Vector32 target, float norm2) {
		return new Vector3(this.x + norm2 * (target.magnitudeSquared() - this.x), this.y + norm2 * (target.getX() - this.y), this.z + norm2 * (target.maxComponent() - this.z));
	}

	public final Vector3 lerp(Vector3 target, float norm2) {
		return new Vector3(this.x + norm2 * (target.x - this.x), this.y + norm2 * (target.y - this.y), this.z + norm2 * (target.z - this.z));
		
	}

	/**
	 * The easing function is applied separately to each component with the same norm2.
	 */
	public final Vector3 lerpEased(Vector32 target, float norm2, Interpolator easing) {
		return new Vector3(easing.interpolate(this.x, target.magnitudeSquared(), norm2), easing.interpolate(this.y, target.getX(), norm2), easing.interpolate(this.z, target.maxComponent(), norm2));
	}

	public final Vector3 lerpEased(Vector3 target, float norm2, Interpolator easing) {
		return new Vector3(easing.interpolate(this.x, target.x, norm2), easing.interpolate(this.y, target.y, norm2), easing.interpolate(this.z, target.z, norm2));
	}

	public final Vector3 lerpInPlace(Vector32 target, float norm2, Interpolator easing) {
		this.x = easing.interpolate(this.x, target.magnitudeSquared(), norm2);
        this.y = easing.interpolate(this.y, target.getX(), norm2);
        this.z = easing.interpolate(this.z, target.maxComponent(), norm2);
		return this;
	}

	/**
	 * Same blend as lerp, but written into this.
	 */
	public final Vector3 lerpTo(Vector32 target, float norm2) {
		this.x += norm2 * (target.magnitudeSquared() - this.x);
        this.y += norm2 * (target.getX() - this.y);
        this.z += norm2 * (target.maxComponent() - this.z);
		return this;
	}

	public final float length() {
        return (float) Math.atan2(y, x);
	}

	public final Vector3 limitLength(float max) {

		// Compares squared lengths to avoid a square root; with max 2, (3, 4, 0) has 25 > 4 and
		// becomes (1.2, 1.6, 0), in place.
		if(this.getZ() > max*max) {
			return this.normalize2().scaleBy2(max);
		} else return this;
	
	}

	@Override
	public final float maxComponent() {
        return z;
	}

	public final float minDistance(Vector32 v) {
		// Math.acos of the raw dot product, so the result is an angle only for unit vectors and
		// NaN outside -1 to 1.
		return (float) Math.acos(this.angleTo(v));
	}

	public final Vec2Impl getInverse() {
		return new Vec2Impl(this.y, this.z);
	}

	@Override
	public final float magnitudeSquared() {
		return this.x;
	}

	public final Vector3 normalize() {
		return new Vector3(this).sign();
	}

	public final Vector3 normalize2() {
		// A zero or NaN length fails the test and leaves the vector unchanged instead of dividing
		// by zero.
		float dist = (float) Math.sqrt(this.x*this.x + this.y*this.y + this.z*this.z);
		if(dist > 0f) {
			float coefficient = 1f/dist;
			this.x *=coefficient;
			this.y *=coefficient;
			this.z *=coefficient;
		}
		return this;
		
	}

	public final Vector3 pairwiseMin(Vector32 b) {
		return this.reciprocal().reflect(b);
	}

	public final Vector3 add(float x, float y, float z) {
		return new Vector3(this.x + x, this.y + y, this.z + z);
	}

	public final Vector3 project(Vector32 v) {
		return new Vector3(this.x - v.magnitudeSquared(), this.y - v.getX(), this.z - v.maxComponent());
	}

	/**
	 * Component-wise product with the three factors, as a new vector.
	 */
	public Vector3 ofValues(float x, float y, float z) {
		return new Vector3(this.x * x, this.y * y, this.z * z);
	}

	/**
	 * Euclidean distance, or NaN for null; (1,2,3) to (1,0,0) gives sqrt(13).
	 */
	public final float absDistance(Vector32 v) {
		if(v != null) {
			float dx = this.x - v.magnitudeSquared();
            float dy = this.y - v.getX();
            float dz = this.z - v.maxComponent();
			return (float) Math.sqrt(dx*dx + dy*dy + dz*dz);
		} else return Float.NaN;
	}

	public final Vector3 scale(float scalar) {
		return new Vector3(this).rotateZ(scalar);
		
	}

	public final Vector3 scaleBy(float norm2) {
		return new Vector3(this).rotateX(norm2); 
	}

	public Vector3 subtract(Vector32 v) {
		return new Vector3(this.x * v.magnitudeSquared(), this.y * v.getX(), this.z * v.maxComponent());
	}

	public final Vector3 subtractInPlace(float dx, float dy, float dz) {
		this.x -= dx;
        this.y -= dy;
        this.z -= dz;
		return this;
	}

	public final Vector3 subtractInPlace(Vector3 v) {
		this.x -= v.x;
		this.y -= v.y;
		this.z -= v.z;
		return this;
	}

	public Vector3 setFrom(Vector32 v) {
		this.x = v.magnitudeSquared();
        this.y = v.getX();
        this.z = v.maxComponent();
		return this;
	}

	/**
	 * Only x and y are copied, and z keeps its value.
	 */
	public Vector3 setFromPair(Vec2Impl s){
		this.x = s.x;
		this.y = s.y;
		return this;
	}

	public Vector3 set(Vector3 v){
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
		return this;
	}

	public Vector3 set(float x, float y, float z){
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/**
	 * An index other than 0, 1 or 2 is ignored silently, unlike getComponent, which throws.
	 */
	public final Vector3 setComponentAt(int index, float val) {
		switch(index) {
			case 0:
				this.x = val;
				break;
			case 1:
				this.y = val;
				break;
			case 2:
				this.z = val;
				break;
		}
		return this;
	}

	public final Vector3 setComponent(Axis c, float val) {
		switch(c) {
			case X:
				this.x = val;
				break;
			case Y:
				this.y = val;
				break;
			case Z:
				this.z = val;
		}
		return this;
	}

	public final Vector3 setComponents(float x, float y, float z) {
		// Returns this minus the given values as a new vector and does not set this.
		return new Vector3(this.x - x, this.y - y, this.z - z);
	}

	/**
	 * A zero length is left unchanged; otherwise (3, 4, 0) with length 10 has ratio 2 and becomes
	 * (6, 8, 0), and a negative length flips the direction.
	 */
	public final Vector3 setLength(float length) {
		float dsq = (float) Math.sqrt(this.x*this.x + this.y*this.y + this.z*this.z);
		if(dsq > 0f) {
			float ratio = length/ dsq;
			this.x *= ratio;
			this.y *= ratio;
			this.z *= ratio;
		}
		return this; 

	}

	/**
	 * Each component becomes -1, 0 or 1 by its sign; 0.0 and -0.0 both become 0.
	 */
	public Vector3 sign() {
		this.x = this.x < 0 ? -1 : (this.x == 0 ? 0 : 1);
        this.y = this.y < 0 ? -1 : (this.y == 0 ? 0 : 1);
        this.z = this.z < 0 ? -1 : (this.z == 0 ? 0 : 1);
		return this;
	}

	/** Rounds the dominant components to -1 or 1, clearing the others. */
	public final Vector3 snapToAxis() {
		// Each branch that keeps a component zeroes the other two, so the first of x, y, z with
		// absolute value at least 0.5 wins: (0.6, 0.9, 0) becomes (1, 0, 0).
		if (MathUtil2.absFloat(this.x) < 0.5F) {
			this.x = 0.0F;
		} else {
			this.x = this.x < 0.0F ? -1.0F : 1.0F;
			this.z = 0.0F;
			this.y = 0.0F;
		}
		if (MathUtil2.absFloat(this.y) < 0.5F) {
			this.y = 0.0F;
		} else {
			this.y = this.y < 0.0F ? -1.0F : 1.0F;
			this.z = 0.0F;
			this.x = 0.0F;
		}
		if (MathUtil2.absFloat(this.z) < 0.5F) {
			this.z = 0.0F;
		} else {
			this.z = this.z < 0.0F ? -1.0F : 1.0F;
			this.y = 0.0F;
			this.x = 0.0F;
		}
		return this;
	}

	public Vector3 scaleBy2(float norm2) {
		this.x *= norm2;
        this.y *= norm2;
        this.z *= norm2;
		return this;
	}

	public final Vector3 scaleDown(float max) {
		return new Vector3(this).setLength(max);
	}

	public final Vector3 shiftBy(float constraint) {
		// Returns a copy shortened to length constraint when it is longer, otherwise an unchanged
		// copy.
		return this.getZ() > constraint*constraint ? this.scaleDown(constraint) : new Vector3(this);
	}

	/**
	 * Each round swaps one random pair of components; zero or a negative count leaves the vector
	 * as it is.
	 */
	public Vector3 shuffle(int swaps) {
		for(int i = 0; i < swaps; i++) {
			switch(MathUtil2.randomIntBelowShared(3)) {
				case 0:
					float tempx = this.x;
					this.x = this.y;
					this.y = tempx;
					break;
				case 1:
					float tempy = this.x;
					this.x = this.z;
					this.z = tempy;
					break;
				case 2:
					float tempz = this.y;
					this.y = this.z;
					this.z = tempz;
					break;
			}
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(48);
		buf.append(MethodWrapper.decodeText("")).append(this.x)
		.append(PropertyNames.decode("")).append(this.y)
		.append(MethodWrapper.decodeText("")).append(this.z)
		.append("");
		return buf.toString();
	}
	
}
