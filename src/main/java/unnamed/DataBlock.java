/*
 * Record of type 237 read from a DataInput: a header, three ints (flags, checksum, reserved), then
 * as many ints as fit in the remaining bytes. write emits the same fields in the same order,
 * toString prints each one as a formatted number, and getSize reports the byte count.
 */
package unnamed;

public final class DataBlock extends BaseRecord2 {
    private Header3 header;
    private int flags;
    private int[] values;
    public static final short TAG = 237;
    private int reserved;
    private int checksum;
    
    public DataBlock(DataInput input) {
        header = new Header3(input);
        flags = input.readInt();
        checksum = input.readInt();
        reserved = input.readInt();
        // Trailing bytes beyond a multiple of 4 are left unread: 10 remaining bytes yield 2
        // values.
        int count = input.available() / 4;
        int[] read = new int[count];

        for(int i = 0; i < count; ++i) {
            read[i] = input.readInt();
        }

        values = read;
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(UniqueArraySet.decodeString(""));
        buffer.append(BitWriter2.unscramble("")).append(header.formatAsString()).append(UniqueArraySet.decodeString(""));
        buffer.append(BitWriter2.unscramble("")).append(NumberFormatter.format(flags)).append('\n');
        buffer.append(UniqueArraySet.decodeString("")).append(NumberFormatter.format(checksum)).append('\n');
        buffer.append(BitWriter2.unscramble("")).append(NumberFormatter.format(reserved)).append('\n');
        buffer.append(UniqueArraySet.decodeString(""));

        for(int i = 0; i < values.length; ++i) {
            // The separator goes between values only, never before the first.
            if (i > 0) {
                buffer.append(BitWriter2.unscramble(""));
            }

            buffer.append(NumberFormatter.format(values[i]));
        }

        buffer.append(UniqueArraySet.decodeString(""));
        buffer.append(BitWriter2.unscramble(""));
        return buffer.toString();
    }
    
    @Override
    public Object clone() {
        return this;
    }
    
    @Override
    public short getType() {
        return 237;
    }
    
    @Override
    public void write(DataWriter out) {
        header.write(out);
        out.writeInt(flags);
        // Checksum is written before reserved, matching the read order in the constructor;
        // swapping them would corrupt round trips.
        out.writeInt(checksum);
        out.writeInt(reserved);

        for(int i = 0; i < values.length; ++i) {
            out.writeInt(values[i]);
        }

    }
    
    @Override
    public int getSize() {
        // 20 fixed bytes plus 4 per value, so 3 values give 32.
        return 20 + values.length * 4;
    }
}
