/*
 * Maps a (u, v) pair to a 3D point on a surface. The radius is the sum of four terms, each a
 * MathUtil2.cosFloat or MathUtil2.negSinFloat value raised to a power, and it is then placed along
 * a direction built from u and v. params holds frequency and exponent pairs: two for v, then two
 * for u.
 */
package unnamed;

public class PowerCurveTransform
  implements Interpolator3
{
  /**
   * Must hold at least eight values, because blend reads indexes 0 to 7.
   */
  public float[] params;

  public float getOffset()
  {
    // getOffset and getScale return 2π and π as floats.
    return 6.2831855F;
  }

  public float getScale() {
    return 3.1415927F;
  }

  public int mapInt(int x)
  {
    return x;
  }

  public int interpolateInt(int x)
  {
    return x;
  }

  
  public Vector3 blend(Vector3 result, float u, float v) {
    float x = 0.0F;

    // Math.pow returns NaN for a negative base with a non-integer exponent, and that NaN then
    // spreads into all three coordinates.
    x += Math.pow(MathUtil2.cosFloat(v * this.params[0]), this.params[1]);

    x += Math.pow(MathUtil2.negSinFloat(v * this.params[2]), this.params[3]);

    x = (float)(x + Math.pow(MathUtil2.cosFloat(u * this.params[4]), this.params[5]));

    x = (float)(x + Math.pow(MathUtil2.negSinFloat(u * this.params[6]), this.params[7]));

    // Reuses the result argument and returns it, so no new vector is allocated per call.
    float cosV = MathUtil2.cosFloat(v);
    result.x = (x * cosV * MathUtil2.negSinFloat(u));
    result.y = (x * MathUtil2.negSinFloat(v));
    result.z = (x * cosV * MathUtil2.cosFloat(u));
    return result;
  }

  public PowerCurveTransform(float[] params)
  {
    this.params = params;
  }
}
