/*
 * Returns fixed constants: getCode gives HEADER_SIZE (16), getColors gives the shared DEFAULTS
 * array {128, 0, 0}, and getLabel gives LABEL.
 */
package unnamed;

public final class ProfileHeader extends ColorModelBase
{
    public static final short HEADER_SIZE = 16;
    public static final short DEFAULTS[] = {
        128, 0, 0
    };
    public static final short TAG_TYPE = 37;
    public static final String LABEL = "";

    public short getCode()
    {
        return HEADER_SIZE;
    }

    public short[] getColors()
    {
        return DEFAULTS;
    }

    public String getLabel()
    {
        return LABEL;
    }
}
