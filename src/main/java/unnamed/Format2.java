package unnamed;

/**
 * Definitions of coded values.
 *
 * @see ValueKey
 */
public class Format2 extends BaseType {

    /**
     * Constant with key 2.
     */
    public static final Format2 TAG_2 =
            new Format2(2, "");

    /**
     * Constant with key 3.
     */
    public static final Format2 TAG_3 =
            new Format2(3, "");

    /**
     * Constant with key 6.
     */
    public static final Format2 TAG_6 =
            new Format2(6, PointCloud.decodeString(""));

    /**
     * Constant with key 7.
     */
    public static final Format2 TAG_7 =
            new Format2(7, ChunkId.decodeText(""));

    /**
     * Constant with key -1.
     */
    public static final Format2 TAG_MINUS_1 =
            new Format2(-1, PointCloud.decodeString(""));

    /**
     * Used internally to create a new value.
     */
    private Format2(final int format, final String description) {
        super(format, description);
    }

    /**
     * Returns a code object representing the value number.
     *
     * @param format number to be represented
     */
    public static Format2 of(int format) {
        if (sameInt(format, 2)) {
            return TAG_2;
        }
        if (sameInt(format, 3)) {
            return TAG_3;
        }
        if (sameInt(format, 6)) {
            return TAG_6;
        }
        if (sameInt(format, 7)) {
            return TAG_7;
        }
        if (sameInt(format, -1)) {
            return TAG_MINUS_1;
        }
        return new Format2(format, ChunkId.decodeText(""));
    }

    /**
     * Used internally to create a new value.
     */
    private Format2(final int[] format, final String description) {
        super(format, description);
    }
}
