/*
 * Contract for a three-component float vector: component getters, arithmetic, dot and cross
 * products, lengths and distances, interpolation, bounding-box tests and comparison. Operations
 * that produce a vector return Vector3, while getMatrix, getTransform and getInverse return
 * Vec2Impl.
 */
package unnamed;

public interface Vector32 {
   boolean isNearlyZero();

   Vec2Impl getMatrix();

   Vector3 add(float x, float y, float z);

   Vector3 cross(Vector32 other);

   Vector3 lerp(Vector32 other, float amount);

   float getX();

   float getY();

   Vector3 negate();

   Vector3 normalize();

   float dot(Vector32 other);

   Vector3 copy();

   boolean nearlyEquals(Vector32 other, float tolerance);

   Vector3 add(Vector3 other);

   Vector3 scale(float factor);

   Vector3 subtract(Vector32 other);

   float length();

   Vector3 add(Vector32 other);

   float distanceTo(Vector32 other, boolean squared);

   Vector3 setComponents(float x, float y, float z);

   Vector3 moveToward(Vector32 target, float distance);

   Vector3 reciprocal();

   float[] toArray();

   Vector3 scaleBy(float factor);

   boolean isAxisAligned(float length);

   Vector3 abs();

   Vector3 lerpEased(Vector32 target, float amount, Interpolator interpolator);

   float getComponent(int index);

   Vector3 ofValues(float x, float y, float z);

   float getZ();

   Vector3 floor();

   Vector3 project(Vector32 other);

   float magnitudeSquared();

   float angleTo(Vector32 other);

   boolean intersects(BoundingBox box);

   float maxComponent();

   Vector3 divide(float divisor);

   float minDistance(Vector32 other);

   Vector3 clampTo(BoundingBox box);

   float absDistance(Vector32 other);

   Vec2Impl getTransform();

   Vec2Impl getInverse();

   Vector3 reflect();

   Vector3 rotate();

   Vector3 round();

   float getMagnitude();

   float evaluate(Axis measure);

   Vector3 pairwiseMin(Vector32 other);

   /**
    * Redeclares Object.equals; every implementation already has it through Object.
    */
   boolean equals(Object other);

   Vector3 shiftBy(float amount);

   boolean isWithin(Vector3 first, Vector3 second);

   float getSum();

   /**
    * Declared directly here, since the interface does not extend Comparable.
    */
   int compareTo(Vector32 other);

   Vector3 blendWith(Vector32 other, Vector3 weights);

   Vector3 negated();

   Vector3 scaleDown(float divisor);

   Vector3 fromScalar(float value);
}
