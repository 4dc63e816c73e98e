/*
 * Clamps an int to 0..255, e.g. -4 gives 0 and 300 gives 255.
 */
package unnamed;

public final class ColorMath {
    public static int clamp(int c) {
        return c < 0 ? 0 : c > 255 ? 255 : c;
    }
}
