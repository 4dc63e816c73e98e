package unnamed;

public final class ColorPalette extends ColorModelBase
{
    public static final String EMPTY_NAME = "";
    public static final short[] RGB_VALUES;
    public static final short TAG_TYPE = 53;
    
    @Override
    public String getName() {
        return ColorPalette.EMPTY_NAME;
    }
    
    @Override
    public short getIndex() {
        return 53;
    }
    
    @Override
    public short[] getRgb() {
        return ColorPalette.RGB_VALUES;
    }
    
    static {
        RGB_VALUES = new short[] { 255, 102, 0 };
    }
}
