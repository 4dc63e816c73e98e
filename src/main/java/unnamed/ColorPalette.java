/*
 * A fixed palette entry that reports code 53, an empty label and the triple 255, 102, 0 held in
 * one static array.
 */
package unnamed;

public final class ColorPalette extends ColorModelBase
{
    public static final String EMPTY_NAME = "";
    public static final short[] RGB_VALUES;
    public static final short TAG_TYPE = 53;
    
    @Override
    public String getLabel() {
        return ColorPalette.EMPTY_NAME;
    }
    
    @Override
    public short getCode() {
        return 53;
    }
    
    @Override
    public short[] getColors() {
        // Returns the shared array itself, so a caller that writes into it changes the colors for
        // every instance.
        return ColorPalette.RGB_VALUES;
    }
    
    static {
        RGB_VALUES = new short[] { 255, 102, 0 };
    }
}
