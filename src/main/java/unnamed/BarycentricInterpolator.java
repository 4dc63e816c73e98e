package unnamed;

/**
 * Bilinear interpolation over an axis-aligned rectangle.
 */
public class BarycentricInterpolator {

    /**
     * Interpolates the four corner values at the given point of the rectangle spanned by two corners.
     * @param point sample position
     * @param min first corner
     * @param max opposite corner
     * @param q11 value at (min.x, min.y)
     * @param q21 value at (max.x, min.y)
     * @param q12 value at (min.x, max.y)
     * @param q22 value at (max.x, max.y)
     * @return the interpolated value
     */
    public static float interpolate(Vec2Impl point, Vec2Impl min, Vec2Impl max, float q11, float q21, float q12, float q22) {
        return interpolate(point.x, point.y, min.x, min.y, max.x, max.y, q11, q21, q12, q22);
    }

    public static float interpolate(double x, double y, double x1, double y1, double x2, double y2, float q11, float q21, float q12, float q22) {
        double div = 1.0 / ((x2 - x1) * (y2 - y1));

        double dx1 = (x - x1) * div;
        double dx2 = (x2 - x) * div;
        double dy1 = y - y1;
        double dy2 = y2 - y;

        return (float) (q11 * dx2 * dy2 + q21 * dx1 * dy2 + q12 * dx2 * dy1 + q22 * dx1 * dy1);
    }
}
