/*
 * MathFunction that maps each input through MathUtils.ceil.
 */
package unnamed;

public final class DelegatingFunction2 extends MathFunction
{
    @Override
    public double apply(final double n) {
        return MathUtils.ceil(n);
    }
}
