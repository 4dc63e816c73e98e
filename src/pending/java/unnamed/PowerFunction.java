package unnamed;

public final class PowerFunction
    extends BinaryNumericFunction
{
    @Override
    public double power(double base, double exponent)
    {
        return DoubleMath.pow(base, (int)exponent);
    }
}
