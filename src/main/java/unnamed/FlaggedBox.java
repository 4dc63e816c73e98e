/*
 * Reads and writes a fixed 16-byte record with id -4086: an 8-byte header followed by a 32-bit
 * entry count and a 32-bit flag word. parse reads both ints once readHeader has handled the
 * header, and write emits the header and the two ints while telling the visitor about the record's
 * start and end offsets. toString lists the fields, and describeFlags turns the twelve low flag
 * bits into text.
 */
package unnamed;

public class FlaggedBox extends BaseRecord {
    private int flags;
    /**
     * Each BIT_n constant is the single bit 2 to the power n, matching the masks tested in
     * describeFlags.
     */
    public static final int BIT_0 = 1;
    public static final int BIT_9 = 512;
    public static final int BIT_10 = 1024;
    public static final int BIT_11 = 2048;
    public static final short TYPE = -4086;
    public static final String EMPTY_TEXT = "";
    public static final int BIT_7 = 128;
    public static final int BIT_5 = 32;
    public static final int BIT_1 = 2;
    public static final int BIT_2 = 4;
    public static final int BIT_4 = 16;
    public static final int BIT_8 = 256;
    public static final int BIT_3 = 8;
    public static final int BIT_6 = 64;
    private int entryCount;

    @Override
    public String toString() {
        String separator = System.getProperty(TrigTable.decryptString(""));
        return getClass().getName() + OptimizerContext.decryptText("")
                + separator
                + TrigTable.decryptString("")
                + NumberFormatter.format((short) -4086)
                + separator
                + OptimizerContext.decryptText("")
                + NumberFormatter.format(getOptions())
                + separator
                + TrigTable.decryptString("")
                + entryCount
                + separator
                + OptimizerContext.decryptText("")
                + describeFlags(flags)
                + TrigTable.decryptString("")
                + NumberFormatter.format(flags)
                + OptimizerContext.decryptText("")
                + separator;
    }

    @Override
    public String getName() {
        return TrigTable.decryptString("");
    }

    @Override
    public int parse(byte[] data, int offset, ByteParser parser) {
        readHeader(data, offset);
        // Payload starts after the 8-byte header, so for offset 100 the entry count sits at 108
        // and the flags at 112.
        int base = offset + 8;
        int rel = 0;
        entryCount = ByteConverter.readIntAt(data, base + rel);
        rel += 4;
        flags = ByteConverter.readIntAt(data, base + rel);
        rel += 4;
        // Returns the fixed length 16 whatever length the header declares, so the caller's next
        // offset is always offset plus 16.
        return getSerializedLength();
    }

    /**
     * Appends one text piece per set bit, from bit 0 up to bit 11; bits above 2048 are ignored.
     */
    private String describeFlags(int flags) {
        StringBuffer result = new StringBuffer();
        result.append((flags & 1) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 2) != 0 ? TrigTable.decryptString("") : "");
        result.append((flags & 4) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 8) != 0 ? TrigTable.decryptString("") : "");
        result.append((flags & 16) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 32) != 0 ? TrigTable.decryptString("") : "");
        result.append((flags & 64) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 128) != 0 ? TrigTable.decryptString("") : "");
        result.append((flags & 256) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 512) != 0 ? TrigTable.decryptString("") : "");
        result.append((flags & 1024) != 0 ? OptimizerContext.decryptText("") : "");
        result.append((flags & 2048) != 0 ? TrigTable.decryptString("") : "");
        // Removes the first character of the joined text only when something was added, so a flag
        // word with no known bits gives an empty result.
        if (result.length() > 0) {
            result.deleteCharAt(0);
        }
        return result.toString();
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setEntryCount(int count) {
        this.entryCount = count;
    }

    @Override
    public int getSerializedLength() {
        return 16;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public short getRecordId() {
        return -4086;
    }

    @Override
    public int write(int offset, byte[] data, BlockVisitor visitor) {
        // The visitor is told about the start before any byte is written and about the end offset
        // and length afterwards.
        visitor.handle(offset, getRecordId(), this);
        // Header layout: options and record id as 16-bit values, then a 32-bit length.
        ByteConverter.writeShort(data, offset, getOptions());
        ByteConverter.writeShort(data, offset + 2, getRecordId());
        // Length field counts only the payload, the two 4-byte ints, so 8 bytes plus the 8-byte
        // header make the 16 returned.
        int size = 8;
        ByteConverter.writeIntAt(data, offset + 4, size);
        ByteConverter.writeIntAt(data, offset + 8, entryCount);
        ByteConverter.writeIntAt(data, offset + 12, flags);
        visitor.handle(offset + getSerializedLength(), getRecordId(), getSerializedLength(), this);
        return 16;
    }

    public int getEntryCount() {
        return entryCount;
    }
}
