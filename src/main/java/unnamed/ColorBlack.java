package unnamed;

/**
 * <p>Singleton class for Key Color instance.</p>
 */
public final class ColorBlack extends ColorModelBase {

    /** singleton instance */
    private static ColorModelBase INSTANCE = new ColorBlack();

    /** key color code */
    public static final short SIZE = 64;

    /**
     * Constructor.
     */
    public ColorBlack() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getCode() {
        return SIZE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short[] getColors() {
        return DefaultPixelFormat.DEFAULT_VALUES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        return "0:0:0";
    }

    /**
     * Gets singleton instance.
     *
     * @return instance of key
     */
    public static ColorModelBase getInstance() {
        return INSTANCE;
    }
}
