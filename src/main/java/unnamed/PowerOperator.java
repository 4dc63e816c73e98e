package unnamed;

public final class PowerOperator extends BinaryNumericFunction
{
    /**
     * Raises the left value to the power of the right one.
     * @return left value raised to the power of right one. (value is casted into an int type).
     */
	  @Override
	  public double compute(final double left, final double right)
	  {
	      return  RealMath.pow(left, (int)right);
	  }
	
}
