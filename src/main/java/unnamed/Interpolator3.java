/*
 * Maps int values, exposes a scale and an offset, and blends a Vector3 between two bounds.
 */
package unnamed;

public interface Interpolator3 {
   int interpolateInt(int value);

   float getScale();

   int mapInt(int value);

   float getOffset();

   Vector3 blend(Vector3 value, float low, float high);
}
