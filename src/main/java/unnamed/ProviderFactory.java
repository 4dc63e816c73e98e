/*
 * Ignores both dimensions and always returns the not-available error value.
 */
package unnamed;

public final class ProviderFactory
extends FunctionBase2 {
	public DataStream invoke (final int width, final int height)
	{
		return ErrorValue.NOT_AVAILABLE;
	}
}
