package unnamed;

public final class Palette extends ColorModelBase{

    /**
     * Color model name.
     */
    public static final String NAME = "";

    /**
     * Color model code.
     */
    public static final short CODE = 38;

    public static final short MAX_VALUE = 21;

    /**
     * Colors encoded as an RGB triplet.
     */
    public static final short[] COLORS = new short[] {0, 128, 128};


    /**
     * Gets color model name.
     * @return Returns model name
     */
    @Override
    public String getLabel() {
        return NAME;
    }

    /**
     * Gets color model code
     *
     * @return Returns model code
     */
    @Override
    public short getCode() {
        return MAX_VALUE;
    }

    /**
     * Gets colors array encoded (RGB)
     *
     * @return Returns colors array encoded in RGB triplets
     */
    @Override
    public short[] getColors() {
        return COLORS;
    }

}
