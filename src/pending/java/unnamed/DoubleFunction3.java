package unnamed;

public final class DoubleFunction3 extends UnaryBase
{
    @Override
    public double calculate( final double arg ) {
        return NumericFunctions.transform( arg );
    }
}
