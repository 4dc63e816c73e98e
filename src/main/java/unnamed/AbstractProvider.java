/*
 * Base class for component-data providers built on tile geometry. Its static create builds a
 * TileCompDataProvider from a mapper source and coding parameters.
 */
package unnamed;

public abstract class AbstractProvider extends TileGeometry implements CompDataAccess
{
	public AbstractProvider(Navigator decomp, ComponentCodingParams decSpec)
	{
		super(decomp, decSpec);
	}

	public static AbstractProvider create(IntegerMapper src, ComponentCodingParams decSpec)
	{
		TileCompDataProvider ret = new TileCompDataProvider(src, decSpec);
		return ret;
	}
}
