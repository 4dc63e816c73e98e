package unnamed;

import java.util.Random;

/**
 * Math-related utility methods
 */
public final class MathUtil2
{
    /** random number generator */
    public static Random random = new Random();

    /** 2π */
    public static final float TWO_PI = 6.2831855F;

    /** 3π/2 */
    public static final float THREE_HALF_PI = 4.712389F;

    /** π */
    public static final float PI = 3.1415927F;

    /** 1/π */
    public static final float INV_PI = 0.31830987F;

    /** 1/4 π */
    public static final float QUARTER_PI = 0.7853982F;

    /** π/3 */
    public static final float PI_OVER_3 = 1.0471976F;

    /** √2 (square root of 2) */
    public static final float SQRT_2 = (float) Math.sqrt(2);

    /** √3 (square root of 3) */
    public static final float SQRT_3 = (float) Math.sqrt(3);

    /** π² (pi-squared) */
    public static final float PI_SQUARED = 9.869605F;

    /** log base e of 2 */
    public static final float LN_2 = (float) Math.log(2);

    /** 180 / π: degrees per radian */
    public static final float DEGREES_PER_RADIAN = 57.295776F;

    /** π / 180: radians per degree */
    public static final float RADIANS_PER_DEGREE = 0.017453292F;

    /** 2^-23, the step of a float mantissa */
    public static final float FLOAT_EPSILON = 1.1920929e-07F;
    /** 2^-23, the step of a float mantissa */
    private static final float FLOAT_EPSILON_COPY = FLOAT_EPSILON;

    /** π/2 */
    public static final float HALF_PI = 1.5707964F;

    /** 4/π */
    private static final double FOUR_OVER_PI = 1.2732395093040454;

    /** quadratic coefficient of the sine approximation */
    private static final double NEG_ROOT_CONST = -0.40528470733153665;

    /** 2^23, scale of a float mantissa */
    private static final float BIAS_SCALE = 0x800000;

    /** Sin shape factor */
    private static final double SHAPE_FACTOR = .225d;

    /**
     * Fast approximate power function working on the float bit layout.
     *
     * @param x value to raise
     * @param p power
     * @return x to the power p.
     */
    public static final float fastPow( float x, float p )
    {
        int xInt = Float.floatToRawIntBits( x );

        // The raw bits, scaled, give a rough log2(x).
        float xFloatLog2 = xInt * FLOAT_EPSILON_COPY - 127f;

        float xLogFract = xFloatLog2 - ( xFloatLog2 >= 0 ? (int) xFloatLog2 : (int) xFloatLog2 - 1 );
        // Quadratic correction of log2(1+x) for small x.
        xFloatLog2 += ( xLogFract - xLogFract * xLogFract ) * 0.346607f;
        float exp = p * xFloatLog2;
        float expFract = exp - ( exp >= 0 ? (int) exp : (int) exp - 1 );
        // Quadratic correction of 2 to the x for small x.
        exp = exp + 127f - ( expFract - expFract * expFract ) * 0.33971f;
        xInt = (int)( BIAS_SCALE * exp );
        return Float.intBitsToFloat( xInt );
    }

    /** Random boolean variable */
    public static final boolean randomCoinFlip()
    {
        return Math.random() < .5;
    }
    /**
     * A fast approximation of 1/sqrt(x).
     * @param x a floating point number. x must be positive nonzero.
     * @return a value near to but not exactly 1/sqrt(x).
     * @deprecated unneeded
     */
    @Deprecated
    public static final float inverseSqrtApprox(float x)
    {
        float xHalf = 0.5f * x;
        int i = Float.floatToIntBits( x );
        i = 0x5f375a86 - ( i >> 1 );
        x = Float.intBitsToFloat( i );
        x = x * ( 1.5f - xHalf * x * x );
        return  x;
    }

    /** Random float between 0 and scale, using the given Random */
    public static final float randomFloatScaled(Random rand, float scale)
    {
        return rand.nextFloat() * scale;
    }
    /**
     * The reciprocal of {@link #inverseSqrtApprox(float)}, an approximate square root.
     * @param x the value.
     * @return 1 / inverseSqrtApprox(x) if that is positive, and 0 otherwise.
     * @deprecated unneeded
     */
    @Deprecated
    public static final float reciprocalFloat(float x)
    {
        x = inverseSqrtApprox(x);
        if (x > 0)
        {
            return 1/ x;
        }
        return 0;
    }

    /**
     * Round an int to the next higher power of two.
     * <p/>
     * Round 3 to 4, 4 to 4, 5 to 8, 6 to 8, etc.
     *
     * @param i value to use
     * @return next power of two at or above the given value.
     */
    public static final int nextPowerOfTwo(int i)
    {
        int j = 1;
        while (j < i)
        {
            j <<= 1;
        }
        return j;
    }

    /**
     * Round an int to the next lower power of two.
     * <p/>
     * Round 3 to 2, 4 to 4, 5 to 4, 6 to 4, etc.
     *
     * @param i value to use
     * @return next power of two at or below the given value.
     */
    public static final int floorPowerOfTwo(int i)
    {
        // base 2 logarithm
        int x = (int)(Math.log(i) / Math.log(2));

        return (int)Math.pow(2, x);
    }

    /**
     * Return the parameter clamped to the range between the minimum and maximum.
     *
     * @param x   the value to clamp
     * @param min minimum
     * @param max maximum
     * @return min if x &lt; min, max if x &gt; max, or else x if min <= x <= max.
     */
    public static final int clampInt(int x, int min, int max)
    {
        if (x < min)
        {
            return min;
        }
        else if (x > max)
        {
            return max;
        }
        return x;
    }

    /**
     * Return the parameter clamped to the range between the minimum and maximum.
     * @param x the value to clamp
     * @param min minimum
     * @param max maximum
     * @return min if x &lt; min, max if x &gt; max, or  x if min <= x <= max.
     */
    public static final float clampFloat(float x, float min, float max)
    {
        return x < min ? min : x > max ? max : x;
    }

    /**
     * Return the parameter clamped to the range between the minimum and maximum.
     * @param x the value to clamp
     * @param min minimum
     * @param max maximum
     * @return min if x &lt; min, max if x &gt; max, or x if min <= x <= max.
     */
    public static final double clampDouble(double x, double min, double max)
    {
        return x < min ? min : x > max ? max : x;
    }

    /**
     * Return the parameter clamped between 0 and 1.
     * @param v the original value
     * @return 0 if v &lt; 0, 1 if v &gt; 1, and v otherwise.
     */
    public static final float clamp01(final float v){
        return clampFloat(v, 0f, 1f);
    }

    /**
     * Reduce an angle to [-π/2, π/2] keeping its sine.
     * @param a the angle in radians
     * @return the reduced angle
     */
    public static final double wrapAngle(final double a)
    {
        double result = a % (2 * PI);
        if (absDouble(result) > PI)
        {
            result -= 2 * PI;
        }
        if (absDouble(result) > HALF_PI)
        {
            result = PI - result;
        }
        return result;
    }

    /** Reduce an angle to [-π/2, π/2] keeping its sine. */
    public static final float wrapAngleFloat(float a)
    {
        float result = a % (2 * PI);
        if (absFloat(result) > PI)
        {
            result -= 2 * PI;
        }
        if (absFloat(result) > HALF_PI)
        {
            result = PI - result;
        }
        return result;
    }

    /**
     * Degree to radian conversion
     * @param d the degrees
     * @return the radians
     */
    public static final float toRadians(final float d){
        return d * RADIANS_PER_DEGREE;
    }

    /**
     * Radian to degree conversion
     * @param r the radians
     * @return the degrees
     */
    public static final float toDegrees(final float r){
        return r * DEGREES_PER_RADIAN;
    }

    /**
     * Approximate sine of any angle, rounded to float precision.
     * @param angle the angle in radians
     * @return approximate sine
     */
    public static final double sinWrapped(final double angle)
    {
        final double a = wrapAngle(angle);
        if (absDouble(a) <= QUARTER_PI)
        {
            return (float) sinApprox(a);
        }
        return (float) sinApproxShifted(HALF_PI - a);
    }

    /** Absolute value of a double. */
    public static final double absDouble(final double x){
        return x < 0 ? -x : x;
    }

    /** Approximate sine of any angle, computed from the float-wrapped angle. */
    public static final float cosFloat(float angle)
    {
        final float a = wrapAngleFloat(angle);
        if (absFloat(a) <= QUARTER_PI)
        {
            return (float) sinApprox(a);
        }
        return (float) sinApproxShifted(HALF_PI - a);
    }

    /**
     * Floor of a float as an int.
     * @param f the float.
     * @return the largest int not greater than f.
     */
    public static final int floorFloat(float f)
    {
        int i = (int) f;
        if (f < 0)
        {
            if (f != i)
            {
                i -= 1;
            }
        }
        return i;
    }

    /**
     * Same as {@link #floorFloat(float)}.
     * @deprecated use floorFloat
     */
    @Deprecated
    public static final int floorToInt(float f)
    {
        return floorFloat(f);
    }

    /** Floor of a double as an int. */
    public static final int floorDouble(double x)
    {
        int i = (int) x;
        if (x < 0)
        {
            if (x != i)
            {
                i -= 1;
            }
        }
        return i;
    }

    /**
     * Absolute value of an int, without branching.
     *
     * @param x the value.
     * @return the absolute value of the parameter.
     */
    public static final int absInt( int x )
    {
        int sggn = x >> 31;
        return ( x ^ sggn ) - sggn;
    }

    /** sign of an int */
    public static int signumInt(final int i){
        return i < 0 ? -1 :
               i > 0 ? 1 : 0;
    }

    /** Absolute value of a float. */
    public static final float absFloat(final float f){
        return f < 0 ? -f : f;
    }

    /** Random boolean from the given Random. */
    public static final boolean randomBoolean(final Random rnd){
        return rnd.nextBoolean();
    }

    /** Approximate cosine, as the sine shifted by π/2. */
    public static final double cosApprox(double x)
    {
        return sinWrapped(x + HALF_PI);
    }

    /** Int between 0 (inclusive on left) and maximum (exclusive on right) */
    public static final int randomIntBelowShared(int length)
    {
        return (int)(random.nextFloat() * length );
    }

    /** Smaller of two ints. */
    public static final int minInt(final int a, final int b){
        return a < b ? a : b;
    }

    /** Larger of two floats. */
    public static final float maxFloat(final float a, final float b){
        return a > b ? a : b;
    }

    /** sign of a float */
    public static int signumFloat(final float i){
        return i < 0 ? -1 :
               i > 0 ? 1 : 0;
    }

    /** Random float between 0 and p, using the shared Random. */
    public static final float randomFloatUpTo(final float p){
        return random.nextFloat() * p;
    }

    /** Sine approximation for angles outside [-π/4, π/4], shifted into range by π/2 or -3π/2. */
    public static final double sinApproxShifted(final double x)
    {
        if (x > HALF_PI)
        {
            return sinApprox(x - THREE_HALF_PI);
        }
        else
        {
            return sinApprox(x + HALF_PI);
        }
    }

    /** Larger of two doubles. */
    public static final double maxDouble(final double a, final double b){
        return a > b ? a : b;
    }

    /**
     * A parabolic approximation of the sine function with a shape correction.
     *
     * @param center the angle in radians
     * @return sin( approximately )
     */
    public static final double sinApprox(final double center)
    {
        double x = center * FOUR_OVER_PI + NEG_ROOT_CONST * center * absDouble(center);
        return x + SHAPE_FACTOR * (x * absDouble(x) - x);
    }

    /** Float between inclusive-min and exclusive-max */
    public static final float randomFloatRangeFrom(Random rand, float min, float max)
    {
        return (rand.nextFloat() * (max - min)) + min;
    }

    /** Smallest of three floats. */
    public static final float minOfThreeFloat(final float a, final float b, final float c){
        return a < b ? (a < c ? a : c) : (b < c ? b : c);
    }

    /** Int between inclusive-min and exclusive-max, using the given Random. */
    public static final int randomIntRange(Random container, final int min, final int max){
        return (int) (container.nextDouble() * (max - min)) + min;
    }

    /** Largest of three floats. */
    public static final float maxOfThreeFloat(final float a, final float b, final float c){
        return a > b ? (a > c ? a : c) : (b > c ? b : c);
    }

    /** Largest of three ints. */
    public static final int maxOfThreeInt(final int a, final int b, final int c){
        return a > b ? (a > c ? a : c) : (b > c ? b : c);
    }

    /** Random double between 0 and max, using the given Random. */
    public static final double randomDoubleUpTo(Random r, final double max){
        return r.nextDouble() * max;
    }

    /** Random int between 0 (inclusive) and x (exclusive), using the given Random. */
    public static final int randomIntBelow(Random r, int x){
        return (int)(r.nextDouble() * x);
    }

    /** Int between inclusive-min and exclusive-max, using the shared Random. */
    public static final int randomIntFrom(final int min, final int max){
        return (int) (random.nextFloat() * (max - min)) + min;
    }

    /** Smallest of three ints. */
    public static final int minOfThreeInt(final int a, final int b, final int c){
        return a < b ? (a < c ? a : c) : (b < c ? b : c);
    }

    /** Random float between -1 and 1, using the shared Random. */
    public static final float randomSignedFloatShared(){
        return random.nextFloat() * 2 - 1;
    }

    /** Random float between -1 and 1, using the given Random. */
    public static final float randomSignedFloat(Random r){
        return r.nextFloat() * 2 - 1;
    }

    /** Double between inclusive-min and exclusive-max, using the given Random. */
    public static final double randomDoubleRange(Random rand, final double min, final double max){
        return (rand.nextDouble() * (max - min)) + min;
    }

    /** Smaller of two floats. */
    public static final float minFloat(final float a, final float b){
        return a < b ? a : b;
    }

    /** Smaller of two doubles. */
    public static final double minDouble(final double a, final double b){
        return a < b ? a : b;
    }

    /**
     * Float between inclusive-min and exclusive-Max
     * @param min inclusive lower bound
     * @param max exclusive upper bound
     */
    public static final float randomFloatRange(final float min, final float max)
    {
        return random.nextFloat() * (max - min) + min;
    }

    /** Larger of two ints. */
    public static final int maxInt(final int a, final int b){
        return a > b ? a : b;
    }

    /** Smallest of three doubles. */
    public static final double minOfThreeDouble(final double a, final double b, final double c){
        return a < b ? (a < c ? a : c) : (b < c ? b : c);
    }

    /** Largest of three doubles. */
    public static final double maxOfThreeDouble(final double a, final double b, final double c){
        return a > b ? (a > c ? a : c) : (b > c ? b : c);
    }

    /** sign of a double */
    public static int signumDouble(final double d){
        return d < 0 ? -1 :
               d > 0 ? 1 : 0;
    }

    /** {@link #cosFloat(float)} of the angle plus π/2. */
    public static final float negSinFloat(final float wrappedA){
        return cosFloat(wrappedA + HALF_PI);
    }

    public static void setRandom(Random random) {
        MathUtil2.random = random;
    }
}
