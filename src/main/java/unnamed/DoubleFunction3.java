/*
 * A one-argument numeric function whose apply passes its argument straight to
 * NumericFunctions.transform.
 */
package unnamed;

public final class DoubleFunction3 extends UnaryBase
{
    @Override
    public double apply( final double arg ) {
        return NumericFunctions.transform( arg );
    }
}
