/*
 * A fixed color entry reporting code 22, an empty label and the gray triple 192, 192, 192. Every
 * instance returns the same static array.
 */
package unnamed;

public final class DefaultColorSpec
	extends ColorModelBase
{
	public DefaultColorSpec() {
		super();
	}

    @Override
    public short[] getColors()
    {
        return DEFAULT_COLOR;
    }

    @Override
    public short getCode()
    {
        return BIT_DEPTH;
    }

    @Override
    public String getLabel()
    {
        return NAME;
    }

	public static final short BIT_DEPTH = 22;
	public static final String NAME = "";
	public static final short[] DEFAULT_COLOR = new short[] {192, 192, 192};
}
