/*
 * Represents a fixed 8-byte record of four 16-bit fields (offset, version, checksum, flags)
 * identified by signature 0x1020. The DataInput constructor and write use the same field order, so
 * a written record reads back unchanged. Three single-bit flags are read and set through BitMask
 * objects over the flags field. toString renders every field both through NumberFormatter and in
 * decimal, followed by each flag bit.
 */
package unnamed;


public final class RecordHeader2 extends BaseRecord2 {

    private static final BitMask BIT_FOUR;
    private static final BitMask BIT_TWO;
    /**
     * Masks are obtained for the values 1, 2 and 4.
     */
    private static final BitMask BIT_ONE = IntKeyCache.get(1);

    static {
        BIT_TWO = IntKeyCache.get(2);
        BIT_FOUR = IntKeyCache.get(4);
    }

    public static final short SIGNATURE = (short) 0x1020;

    private short checksum;
    private short offset;
    private short flags;
    private short version;

    public void setVersion(final short value) {
        version = value;
    }

    @Override
    public int getSize() {
        // Four shorts of two bytes each make 8.
        return 8;
    }

    public boolean hasBitFour() {
        return BIT_FOUR.isSet(flags);
    }

    public RecordHeader2() {
    }

    @Override
    public short getType() {
        return SIGNATURE;
    }

    @Override
    public void write(final DataWriter out) {
        // The order must match the DataInput constructor: offset, version, checksum, flags.
        out.writeShort(offset);
        out.writeShort(version);
        out.writeShort(checksum);
        out.writeShort(flags);
    }

    public short getFlags() {
        return flags;
    }

    public void setOffset(final short value) {
        offset = value;
    }

    public short getOffset() {
        return offset;
    }

    public void setBitFour(final boolean value) {
        // Stores whatever BIT_FOUR.withBit returns for the current flags, so the other bits depend
        // on that call passing them through.
        flags = BIT_FOUR.withBit(flags, value);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append(DumpTexts.decodeXorString(""));
        // Each field line shows the value through NumberFormatter and then in decimal.
        sb.append(XmpWriter.I("")).append(DumpTexts.decodeXorString("")).append(NumberFormatter.formatShort(getOffset())).append(XmpWriter.I("")).append(getOffset()).append(DumpTexts.decodeXorString(""));
        // Line breaks between field lines come from a system property, while the flag lines end
        // with a literal '\n'.
        sb.append(System.getProperty(XmpWriter.I("")));
        sb.append(DumpTexts.decodeXorString("")).append(XmpWriter.I("")).append(NumberFormatter.formatShort(getVersion())).append(DumpTexts.decodeXorString("")).append(getVersion()).append(XmpWriter.I(""));
        sb.append(System.getProperty(DumpTexts.decodeXorString("")));
        sb.append(XmpWriter.I("")).append(DumpTexts.decodeXorString("")).append(NumberFormatter.formatShort(getChecksum())).append(XmpWriter.I("")).append(getChecksum()).append(DumpTexts.decodeXorString(""));
        sb.append(System.getProperty(XmpWriter.I("")));
        sb.append(DumpTexts.decodeXorString("")).append(XmpWriter.I("")).append(NumberFormatter.formatShort(getFlags())).append(DumpTexts.decodeXorString("")).append(getFlags()).append(XmpWriter.I(""));
        sb.append(System.getProperty(DumpTexts.decodeXorString("")));
        sb.append(XmpWriter.I(""))
                .append(hasBitOne()).append('\n');
        sb.append(DumpTexts.decodeXorString(""))
                .append(hasBitTwo()).append('\n');
        sb.append(XmpWriter.I(""))
                .append(hasBitFour()).append('\n');
        sb.append(DumpTexts.decodeXorString(""));
        return sb.toString();
    }

    public void setChecksum(final short value) {
        checksum = value;
    }

    public boolean hasBitTwo() {
        return BIT_TWO.isSet(flags);
    }

    public RecordHeader2(final DataInput in) {
        // Fields are read in serialization order; reordering these lines would swap values on
        // read.
        offset = in.readShort();
        version = in.readShort();
        checksum = in.readShort();
        flags = in.readShort();
    }

    public boolean hasBitOne() {
        return BIT_ONE.isSet(flags);
    }

    public void setFlags(final short value) {
        flags = value;
    }

    @Override
    public Object clone() {
        // Copies all four fields into a fresh instance without calling super.clone.
        final RecordHeader2 copy = new RecordHeader2();

        copy.offset = offset;
        copy.version = version;
        copy.checksum = checksum;
        copy.flags = flags;

        return copy;
    }

    public void setBitOne(final boolean value) {
        flags = BIT_ONE.withBit(flags, value);
    }

    public short getChecksum() {
        return checksum;
    }

    public short getVersion() {
        return version;
    }

    public void setBitTwo(final boolean value) {
        flags = BIT_TWO.withBit(flags, value);
    }
}
