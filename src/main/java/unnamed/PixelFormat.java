/*
 * Fixed colour model describing a format with code 63, an empty label and three bit-depth entries
 * of 51.
 */
package unnamed;

public final class PixelFormat extends ColorModelBase
{
	public static final short MAX_DEPTH = 63;
	public static final short[] BIT_DEPTHS = {51, 51, 51};
	public static final String EMPTY_LABEL = "";
	
	@Override
	public String getLabel()
	{
		return EMPTY_LABEL;
	}
	
	@Override
	public short getCode()
	{
		return MAX_DEPTH;
	}
	
	@Override
	public short[] getColors()
	{
		// Each call returns the same shared array instance.
		return BIT_DEPTHS;
	}
}
