/*
 * Distance function whose accumulator is one SquaredDifference, built once and shared by every
 * createAccumulator call.
 */
package unnamed;

public final class DefaultProvider extends VectorDistanceFunction
{
    private static final BinaryFunction provider;
    
    static
    {
        provider = new SquaredDifference();
    }
    
    @Override
    public BinaryFunction createAccumulator()
    {
        return DefaultProvider.provider;
    }
}
