/*
 * Computes a float from two endpoint values and a factor f, as each implementation defines.
 */
package unnamed;

public interface Interpolator {
    float interpolate(float a, float b, float f);
}
