package unnamed;

public final class ProviderFactory
extends FunctionBase2 {
	public DataStream defaultModel (final int width, final int height)
	{
		return Models.DEFAULT;
	}
}
