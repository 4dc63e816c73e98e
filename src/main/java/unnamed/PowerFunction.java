/*
 * Raises base to the exponent truncated toward zero, so exponent 3.9 is passed to DoubleMath.power
 * as 3.
 */
package unnamed;

public final class PowerFunction
    extends BinaryNumericFunction
{
    @Override
    public double compute(double base, double exponent)
    {
        return DoubleMath.power(base, (int)exponent);
    }
}
