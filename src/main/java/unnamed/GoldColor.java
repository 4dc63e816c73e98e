package unnamed;

public final class GoldColor extends ColorModelBase {
    /** yellow code */
    public static final short CODE = 0x33;

    /** RGB color values */
    public static final short[] RGB_VALUES = {0xFF, 0xCC, 0x00};

    /** empty text of yellow */
    public static final String EMPTY_NAME = "";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        return EMPTY_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getCode() {
        return CODE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short[] getColors() {
        return RGB_VALUES;
    }
}
