package unnamed;

/**
 * Record holding a single boolean flag, stored as a bit in an int.
 */

public final class BooleanTag2 extends BaseRecord2 {

    /** Flag. */
    private static final BitMask flagOps = IntKeyCache.get(0x01);

    /** The value of the tag. */
    private int bits;

    /** The tag ID. */
    public static final short TAG_ID = 0x01af;

    /**
     * Creates the tag from raw bits.
     */
    private BooleanTag2(int bits) {
        this.bits = bits;
    }

    /**
     * Creates the tag from the reader.
     * @param input reader with the tag data.
     */
    public BooleanTag2(DataInput input) {
        this(input.readShort());
    }

    /**
     * Creates the tag with value.
     * @param value the value of the tag.
     */
    public BooleanTag2(boolean value) {
        this(0);
        setFlag(value);
    }

    /**
     * Get the flag.
     * @return the flag
     */
    public boolean getFlag() {
        return flagOps.isSet(this.bits);
    }

    /**
     * Set the flag.
     * @param value the flag value.
     */
    public void setFlag(boolean value) {
        this.bits = flagOps.setBoolean(this.bits, value);
    }

    /**
     * Get the tagId.
     * @return the tagId
     */
    @Override public short getType() {
        return TAG_ID;
    }

    @Override public int getSize() {
        return 2;
    }

    /**
     * Write to the output.
     * @param output the output.
     */
    @Override public void write(final DataWriter output) {
        output.writeShort(bits);
    }

    /**
     * Returns the record data as a {@code String}.
     */
    @Override public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(TagStrings.decode(""));
        buf.append(TagLabels.decode("")).append(NumberFormatter.formatInt(bits)).append("\n");
        buf.append(TagStrings.decode(""));
        return buf.toString();
    }

}
