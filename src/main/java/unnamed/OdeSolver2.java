/*
 * Declares an evaluator over a scalar and a state array, a variant taking a flag and returning an
 * int, a derivative computation, and four state codes zero to three.
 */
package unnamed;

public abstract interface OdeSolver2
{
  public static final int STATE_START = 0;
  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;
  
  public abstract double evaluate(double paramDouble, double[] paramArrayOfDouble)
    throws WrappedException5;
  
  public abstract int evaluateWithFlag(double paramDouble, double[] paramArrayOfDouble, boolean paramBoolean)
    throws WrappedException5;
  
  public abstract void computeDerivative(double paramDouble, double[] paramArrayOfDouble)
    throws WrappedException5;
}
