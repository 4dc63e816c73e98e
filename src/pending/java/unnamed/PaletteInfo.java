package unnamed;

public final class PaletteInfo extends ColorModelBase {

    @Override
    public short getSize() {
        return 40;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public short[] getLevels() {
        return LEVELS;
    }

    public static final short SIZE = 40;
    public static final String NAME = "";
    public static final short LEVELS[] = {
        0, 204, 255
    };

}
