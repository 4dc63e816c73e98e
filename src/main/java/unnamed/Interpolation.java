package unnamed;

/**
 * Interpolation, easing and resampling helpers for floats and ARGB32 colors.
 */
public class Interpolation {

    /**
     * @param t in 0..1 representing the ratio between a and b
     * @param a initial value
     * @param b final value
     * @return an interpolated value proportional to t between a and b
     */
    public static float lerpFloat(float t, float a, float b) {
        return a + t * (b - a);
    }

    /**
     * @param t in 0..1 representing the ratio between a and b
     * @param a initial value
     * @param b final value
     * @return an interpolated int proportional to t between a and b
     */
    public static int lerpInt(float t, int a, int b) {
        return (int) (a + t * (b - a));
    }

    /**
     * @param t in 0..1 representing the ratio between a and b
     * @param aARGB initial color as ARGB32
     * @param bARGB final color as ARGB32
     * @return an interpolated int proportional to t between a and b, in ARGB32
     */
    public static int lerpArgb(float t, int aARGB, int bARGB) {
        int a1 = aARGB >> 24 & 0xFF;
        int r1 = aARGB >> 16 & 0xFF;
        int g1 = aARGB >> 8 & 0xFF;
        int b1 = aARGB & 0xFF;

        int a2 = bARGB >> 24 & 0xFF;
        int r2 = bARGB >> 16 & 0xFF;
        int g2 = bARGB >> 8 & 0xFF;
        int b2 = bARGB & 0xFF;

        a1 = lerpInt(t, a1, a2);
        r1 = lerpInt(t, r1, r2);
        g1 = lerpInt(t, g1, g2);
        b1 = lerpInt(t, b1, b2);

        return (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
    }

    /**
     * Bilinear interpolation between four ARGB32 colors.
     *
     * @param x horizontal ratio in 0..1
     * @param y vertical ratio in 0..1
     * @param p corner colors as ARGB32: top-left, top-right, bottom-left, bottom-right
     * @return interpolated color in ARGB32
     */
    public static int bilinearInterpolate(float x, float y, int[] p) {
        int a0 = p[0] >> 24 & 0xFF;
        int r0 = p[0] >> 16 & 0xFF;
        int g0 = p[0] >> 8 & 0xFF;
        int b0 = p[0] & 0xFF;
        int a1 = p[1] >> 24 & 0xFF;
        int r1 = p[1] >> 16 & 0xFF;
        int g1 = p[1] >> 8 & 0xFF;
        int b1 = p[1] & 0xFF;
        int a2 = p[2] >> 24 & 0xFF;
        int r2 = p[2] >> 16 & 0xFF;
        int g2 = p[2] >> 8 & 0xFF;
        int b2 = p[2] & 0xFF;
        int a3 = p[3] >> 24 & 0xFF;
        int r3 = p[3] >> 16 & 0xFF;
        int g3 = p[3] >> 8 & 0xFF;
        int b3 = p[3] & 0xFF;

        float cx = 1.0f - x;
        float cy = 1.0f - y;

        float top = cx * a0 + x * a1;
        float bottom = cx * a2 + x * a3;
        int a = (int) (cy * top + y * bottom);

        top = cx * r0 + x * r1;
        bottom = cx * r2 + x * r3;
        int r = (int) (cy * top + y * bottom);

        top = cx * g0 + x * g1;
        bottom = cx * g2 + x * g3;
        int g = (int) (cy * top + y * bottom);

        top = cx * b0 + x * b1;
        bottom = cx * b2 + x * b3;
        int b = (int) (cy * top + y * bottom);

        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * @param a1 first step value
     * @param b1 second step value
     * @param t  variable
     * @return 0.0 if t is below a1, 1.0 if t is above b1, interpolated in cubic mode otherwise
     */
    public static float smoothstep(float a1, float b1, float t) {
        if (t < a1) return 0.0f;
        if (t >= b1) return 1.0f;
        t = (t - a1) / (b1 - a1);
        return t * t * (3.0f - 2.0f * t);
    }

    /**
     * @param a1 step value
     * @param t  variable
     * @return 0.0 if t is below a1, 1.0f otherwise
     */
    public static float stepFloat(float a1, float t) {
        return t < a1 ? 0.0f : 1.0f;
    }

    /**
     * @param a1 first step value
     * @param b1 second step value
     * @param t  variable
     * @return 1.0f if t is between a1 and b1, 0 otherwise
     */
    public static float inRangeStep(float a1, float b1, float t) {
        return t < a1 || t >= b1 ? 0.0f : 1.0f;
    }

    /**
     * @param min min value
     * @param max max value
     * @param t   variable
     * @return t clamped between min and max
     */
    public static float clampFloat(float t, float min, float max) {
        return t < min ? min : t > max ? max : t;
    }

    /**
     * Variant of {@link #clampFloat(float, float, float)}
     *
     * @param min min value
     * @param max max value
     * @param t   variable
     * @return t clamped between min and max
     */
    public static int clampInt(int t, int min, int max) {
        return t < min ? min : t > max ? max : t;
    }

    /**
     * Fold implementation
     *
     * @param n number to wrap
     * @param m wrap value
     * @return n reduced modulo m, in range 0 to m - 1
     */
    public static int wrapInt(int n, int m) {
        n -= (n / m) * m;
        if (n < 0)
            return n + m;
        else
            return n;
    }

    /**
     * Fold implementation
     *
     * @param n number to wrap
     * @param m wrap value
     * @return n reduced modulo m, in range 0 to m - 1
     */
    public static float wrapFloat(float n, float m) {
        n -= (int) (n / m) * m;
        if (n < 0)
            return n + m;
        else
            return n;
    }

    /**
     * Triangle wave with period 1.
     *
     * @param x variable
     * @return 0.0 at whole numbers rising to 1.0 halfway between them
     */
    public static float triangle(float x) {
        float r = wrapFloat(x, 1.0f);
        return 2.0f * (r < 0.5 ? r : 1.0f - r);
    }

    /**
     * Fold implementation
     *
     * @param n number to wrap
     * @param m wrap value
     * @return n reduced modulo m, in range 0 to m - 1
     */
    public static double wrapDouble(double n, double m) {
        n -= (int) (n / m) * m;
        if (n < 0)
            return n + m;
        else
            return n;
    }

    /**
     * Gain function
     *
     * @param t in range 0.0 to 1.0
     * @param a in range 0.0 to 1.0
     * @return gain curve
     */
    public static float gainCurve(float t, float a) {
        float p = (1 / a - 2) * (1 - 2 * t);
        if (t < 0.5)
            return t / (1 + p);
        else
            return (p - t) / (p - 1);
    }

    /**
     * Bias function
     *
     * @param t in range 0.0 to 1.0
     * @param b in range 0.0 to 1.0
     * @return bias curve
     */
    public static float biasCurve(float t, float b) {
        return t / ((1 / b - 2) * (1 - t) + 1);
    }

    /**
     * Catmull-Rom spline through the points (X, Y), evaluated at x.
     *
     * @param x position to evaluate
     * @param n number of points
     * @param X array of x coordinates
     * @param Y array of y coordinates
     * @return interpolated value
     */
    public static float splineEvaluate(float x, int n, int[] X, int[] Y) {
        if (n - 3 < 1) throw new IllegalArgumentException(ByteReader.decodeString(""));
        int slot = 0;
        for (int i = 0; i < n - 3 && !(X[i + 1] > x); i++) slot++;
        if (slot > n - 3) slot = n - 3;

        float delta = X[slot + 1] - X[slot];
        float t = (float) (x - X[slot]) / delta;
        slot--;
        if (slot < 0) {
            slot = 0;
            t = 0;
        }

        float A = Y[slot];
        float B = Y[slot + 1];
        float C = Y[slot + 2];
        float D = Y[slot + 3];

        float a = -(1 / 2.0f) * A + (3 / 2.0f) * B + (-3 / 2.0f) * C + (1 / 2.0f) * D;
        float b = (1.0f) * A + (-5 / 2.0f) * B + (2.0f) * C + (-1 / 2.0f) * D;
        float c = -(1 / 2.0f) * A + (1 / 2.0f) * C;
        float d = (1.0f) * B;

        return d + t * (c + t * (b + t * a));
    }

    /**
     * Catmull-Rom spline through the points (X, Y), evaluated at x on each ARGB channel
     *
     * @param x int value
     * @param n number of points
     * @param X array of x coordinates
     * @param Y array of colors in ARGB
     * @return interpolated color in ARGB
     */
    public static int splineInterpolateInts(int x, int n, int[] X, int[] Y) {
        if (n - 3 < 1) throw new IllegalArgumentException(GaussianMath.xorString(""));
        int slot = 0;
        for (int i = 0; i < n - 3 && !(X[i + 1] > x); i++) slot++;
        if (slot > n - 3) slot = n - 3;

        int delta = X[slot + 1] - X[slot];
        float t = (float) (x - X[slot]) / delta;
        slot--;
        if (slot < 0) {
            slot = 0;
            t = 0;
        }

        // each 8-bit channel is interpolated separately
        int result = 0;
        for (int i = 0; i < 4; i++) {
            int shift = i * 8;
            float A = Y[slot] >> shift & 0xFF;
            float B = Y[slot + 1] >> shift & 0xFF;
            float C = Y[slot + 2] >> shift & 0xFF;
            float D = Y[slot + 3] >> shift & 0xFF;

            float a = -(1 / 2.0f) * A + (3 / 2.0f) * B + (-3 / 2.0f) * C + (1 / 2.0f) * D;
            float b = (1.0f) * A + (-5 / 2.0f) * B + (2.0f) * C + (-1 / 2.0f) * D;
            float c = -(1 / 2.0f) * A + (1 / 2.0f) * C;
            float d = (1.0f) * B;
            int color = (int) (d + t * (c + t * (b + t * a)));
            if (color < 0)
                color = 0;
            else if (color > 255)
                color = 255;
            result |= color << shift;
        }
        return result;
    }

    /**
     * Catmull-Rom based cubic Hermite algorithm
     *
     * @param t variable in 0..1
     * @param n number of points
     * @param A array of floats to interpolate
     * @return interpolation value proportional to t
     */
    public static float sampleCatmullRomFloat(float t, int n, float[] A) {
        if (n - 3 < 1) throw new IllegalArgumentException(ByteReader.decodeString(""));
        t = clampFloat(t, 0, 1);
        int offset = n - 3;
        t *= offset;
        int slot = (int) t;
        if (slot > n - 4) slot = n - 4;
        t -= slot;
        float p0 = A[slot];
        float p1 = A[slot + 1];
        float p2 = A[slot + 2];
        float p3 = A[slot + 3];

        float a = -0.5f * p0 + 1.5f * p1 + -1.5f * p2 + 0.5f * p3;
        float b = 1.0f * p0 + -2.5f * p1 + 2.0f * p2 + -0.5f * p3;
        float c = -0.5f * p0 + 0.0f * p1 + 0.5f * p2 + 0.0f * p3;
        float d = 0.0f * p0 + 1.0f * p1 + 0.0f * p2 + 0.0f * p3;

        return ((a * t + b) * t + c) * t + d;
    }

    /**
     * Catmull-Rom based cubic Hermite algorithm
     *
     * @param t variable in 0..1
     * @param n number of colors
     * @param C array of int colors to interpolate
     * @return interpolation value proportional to t, in ARGB
     */
    public static int sampleCatmullRomArgb(float t, int n, int[] C) {
        if (n - 3 < 1) throw new IllegalArgumentException(GaussianMath.xorString(""));
        t = clampFloat(t, 0, 1);

        int offset = n - 3;
        t *= offset;
        int slot = (int) t;
        if (slot > n - 4) slot = n - 4;
        t -= slot; // Convert t from 0-1 to xx.yyyy, where slot is xx
        int result = 0;
        for (int i = 0; i < 4; i++) {
            int shift = i * 8;
            float au = C[slot + 0] >> shift & 0xFF;
            float bu = C[slot + 1] >> shift & 0xFF;
            float cu = C[slot + 2] >> shift & 0xFF;
            float du = C[slot + 3] >> shift & 0xFF;

            float a = -(au) * 0.5f + (bu * 1.5f) + (cu * -1.5f) + (du * 0.5f);
            float b = (au * 1.0f) + (bu * -2.5f) + (cu * 2.0f) + (du * -0.5f);
            float c = -(au) * 0.5f + (cu * 0.5f);
            float d = bu * 1.0f;

            int color = (int) (((a * t + b) * t + c) * t + d);
            if (color < 0)
                color = 0;
            else if (color > 255)
                color = 255;
            result |= color << shift;
        }
        return result;
    }

    /**
     * @param t variable
     * @param e,f,g,h the transition points
     * @return 0.0 if t < e or t >= h, 1.0 if f <= t < g, cubic interpolation between e and f
     * or between g and h
     */
    public static float smoothstepBand(float e, float f, float g, float h, float t) {
        if (t < e) return 0;
        if (t >= h) return 0;
        if (t >= f) {
            // normalize we're only interested between g .. h
            if (t < g) return 1;
            t = (t - g) / (h - g);
            return 1 - t * t * (3.0f - 2.0f * t); // Hermite interpolation
        }
        // normalize we're only interested between e .. f
        t = (t - e) / (f - e);
        return t * t * (3.0f - 2.0f * t); // Hermite interpolation
    }

    /**
     * Resamples a strided run of ARGB32 pixels to new positions.
     *
     * @param src   src array of ARGB32
     * @param tgt   tgt array of ARGB32
     * @param tgtB  number of target samples
     * @param start start index in both arrays
     * @param inc   increment
     * @param posn  index where each point in tgt maps into src
     */
    public static void resampleArgb(int[] src, int[] tgt, int tgtB, int start, int inc, float[] posn) {
        int srcI = start, tgtI = start, endI = src.length;
        float R, B, G, A;
        int r2, g2, b2, a2;
        float[] nrmPosn = new float[tgtB + 2];

        int n = 0;
        for (int i = 0; i < tgtB; i++) {
            while (posn[n + 1] < i) n++;
            nrmPosn[i] = n + (i - posn[n]) / (posn[n + 1] - posn[n]);
        }
        nrmPosn[tgtB] = tgtB;
        nrmPosn[tgtB + 1] = tgtB;

        float current = 1;
        float g = nrmPosn[1]; // posn of first srcImg point
        // width of the current target segment, used to normalize the sums
        float size = g;
        R = G = B = A = 0;
        int pixel = src[srcI];
        int a1 = pixel >> 24 & 0xFF;
        int r1 = pixel >> 16 & 0xFF;
        int g1 = pixel >> 8 & 0xFF;
        int b1 = pixel & 0xFF;
        srcI += inc;

        pixel = src[srcI];
        a2 = pixel >> 24 & 0xFF;
        r2 = pixel >> 16 & 0xFF;
        g2 = pixel >> 8 & 0xFF;
        b2 = pixel & 0xFF;
        srcI += inc;
        n = 1;
        for (; n <= tgtB; ) {
            float a = current * a1 + (1.0f - current) * a2;
            float r = current * r1 + (1.0f - current) * r2;
            float gg = current * g1 + (1.0f - current) * g2;
            float bb = current * b1 + (1.0f - current) * b2;
            if (current < g) {
                A += a * current;
                R += r * current;
                G += gg * current;
                B += bb * current;
                g -= current;
                current = 1.0f;
                a1 = a2;
                r1 = r2;
                g1 = g2;
                b1 = b2;
                if (srcI < endI) {
                    pixel = src[srcI];
                }
                a2 = pixel >> 24 & 0xFF;
                r2 = pixel >> 16 & 0xFF;
                g2 = pixel >> 8 & 0xFF;
                b2 = pixel & 0xFF;
                srcI += inc;
            } else {
                A += a * g;
                R += r * g;
                G += gg * g;
                B += bb * g;
                tgt[tgtI] = (int) Math.min(A / size, 255.0f) << 24
                        | (int) Math.min(R / size, 255.0f) << 16
                        | (int) Math.min(G / size, 255.0f) << 8
                        | (int) Math.min(B / size, 255.0f);
                tgtI += inc;
                R = G = B = A = 0;
                current -= g;
                g = nrmPosn[n + 1] - nrmPosn[n];
                size = g;
                n++;
            }
        }
    }

    /**
     * @param c in ARGB32
     * @return luminance in 0..255
     */
    public static int luminance(int c) {
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = (c) & 0xFF;
        return (int) (0.299f * r + 0.587f * g + 0.114f * b);
    }

    public static final float PI = (float) Math.PI;
    public static final float PI_QUARTER = (float) (Math.PI / 4d);
    public static final float HALF_PI = (float) (Math.PI / 2d);
    public static final float TWO_PI = (float) (Math.PI * 2d);


    /**
     * Circular easing in
     */
    public static float circleEaseIn(float t) {
        return 1 - (float) Math.sqrt(1 - t * t);
    }

    /**
     * Circular easing out
     */
    public static float circleEaseOut(float t) {
        t = 1 - t;
        return (float) Math.sqrt(1 - t * t);
    }

    /**
     * Unscrambles string encoded by obfuscator
     */
    public static String unscrambleString(Object in) {
        int[] k = new int[2];
        k[0] = (2 ^ 5) << 4 ^ 5 << 1;
        k[1] = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        char[] r = new char[((String) in).length()];
        int i = ((String) in).length() - 1;
        while (i >= 0) {
            r[i] = (char) (((String) in).charAt(i--) ^ k[1]);
            if (i < 0) {
                break;
            }
            r[i] = (char) (((String) in).charAt(i--) ^ k[0]);
        }
        return new String(r);
    }
}
