package unnamed;

public final class ShortTypeInfo extends Codec {
    public static final short CODE = 18;
    public static final String LABEL = "";
    public static final short SIZE = 32;
    public static final short[] DEFAULTS = new short[] { 0, 0, 1 << 7 };

    @Override
    public final String getName() {
        return LABEL;
    }

    @Override
    public final short getId() {
        return CODE;
    }

    @Override
    public final short[] getValues() {
        return DEFAULTS;
    }
}
