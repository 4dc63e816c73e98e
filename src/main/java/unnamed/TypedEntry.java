/*
 * Holds a record with one byte of bits, a 16-bit flags value and an optional array of values
 * followed by one extra value. It reads these from a DataSource, writes them back through a
 * DataWriter, and also renders them as text. The lowest set bit among 1, 2, 4, 8, 16, 32 and 64
 * picks the prefix, and several bits change how format and toString build text. Values exist only
 * when bit 4 was set on read; the factory methods and DEFAULT never have them.
 */
package unnamed;

public final class TypedEntry
        extends ChunkRecord2 {
    public int getCount() {
        return 1;
    }

    public int getSlotIndex() {
        return -1;
    }

    @Override
    public void writeTo(DataWriter writer) {
        // 0
        writer.writeByte(TAG + size());
        // 1
        writer.writeByte(m_bits);
        // 2
        writer.writeShort(m_flags);

        // Values and the extra value are written whenever values are present, in the same order
        // the reading constructor consumes them.
        if (m_values != null) {
            for (int i = 0; i < m_values.length; ++i)
                writer.writeShort(m_values[i]);
            writer.writeShort(m_extra);
        }
    }

    public String format(String[] args) {
        // With bit 64 set, the argument is returned unchanged. Otherwise the prefix comes first,
        // and bit 2 is checked before bit 8, so a value with both bits set takes the wrapped bit 2
        // form, while bit 8 alone leaves the argument bare.
        if (hasFlagBit64())
            return args[0];
        String result = getPrefix() +
                (hasFlagBit2() ? StreamDrainer.decodeText("") +
                        args[0] +
                        RealVector.decodeString("") :
                        hasFlagBit8() ? args[0] :
                                StreamDrainer.decodeText("") +
                                        args[0] +
                                        RealVector.decodeString(""));
        return result;
    }

    @Override
    public int getSize() {
        // Each value and the extra value take 2 bytes, so 3 values give 4 + (3 + 1) * 2 = 12.
        return BASE_SIZE +
                (m_values != null ? (m_values.length + 1) * 2 : 0);
    }

    public boolean hasFlagBit1() {
        return FLAG_BIT1.isSet(m_bits);
    }

    public boolean hasFlagBit2() {
        return FLAG_BIT2.isSet(m_bits);
    }

    public boolean hasFlagBit4() {
        return FLAG_BIT4.isSet(m_bits);
    }

    public boolean hasFlagBit8() {
        return FLAG_BIT8.isSet(m_bits);
    }

    public boolean hasFlagBit16() {
        return FLAG_BIT16.isSet(m_bits);
    }

    private boolean hasFlagBit32() {
        return FLAG_BIT32.isSet(m_bits);
    }

    public boolean hasFlagBit64() {
        return FLAG_BIT64.isSet(m_bits);
    }

    public short getFlags() {
        return m_flags;
    }

    public int[] copyValues() {
        // Valid only when values were read; otherwise m_values is null and the call throws
        // NullPointerException.
        return (int[]) m_values.clone();
    }

    public int getExtra() {
        if (m_values == null)
            throw new IllegalStateException(StreamDrainer.decodeText(""));
        return m_extra;
    }

    @Override
    public String getPrefix() {
        // Bits are tested from 1 upward and the first set one decides the prefix, so a record with
        // bits 2 and 4 gets the bit 2 prefix.
        if (FLAG_BIT1.isSet(m_bits))
            return StreamDrainer.decodeText("");
        if (FLAG_BIT2.isSet(m_bits))
            return "";
        if (FLAG_BIT4.isSet(m_bits))
            return RealVector.decodeString("");
        if (FLAG_BIT8.isSet(m_bits))
            return "";
        if (FLAG_BIT16.isSet(m_bits))
            return StreamDrainer.decodeText("");
        if (FLAG_BIT32.isSet(m_bits))
            return RealVector.decodeString("");
        if (FLAG_BIT64.isSet(m_bits))
            return "";
        return StreamDrainer.decodeText("");
    }

    public static TypedEntry of(int flag64Flags, int flag64Mask) {
        // Packs the first argument into the low byte and the second into the high byte, so
        // of(0x12, 0x34) stores 0x3412. of(0, 0x80) stores 0x8000, which becomes -32768 as a
        // short, and toString still shows 128 because it masks the shifted byte.
        int flags = (flag64Flags & 0xFF) | ((flag64Mask << 8) & 0xFFFF);
        return new TypedEntry(FLAG_BIT64.bitValue(0),
                flags,
                null,
                -1);
    }

    public static TypedEntry ofBit16() {
        // Has no values and an extra value of -1, so only the 4-byte head is written.
        return new TypedEntry(FLAG_BIT16.bitValue(0),
                0,
                null,
                -1);
    }

    public static TypedEntry ofBit8(int flags) {
        return new TypedEntry(FLAG_BIT8.bitValue(0),
                flags,
                null,
                -1);
    }

    public static TypedEntry ofBit2(int flags) {
        return new TypedEntry(FLAG_BIT2.bitValue(0),
                flags,
                null,
                -1);
    }

    public TypedEntry(DataSource source) {
        m_bits = source.readByte();
        m_flags = source.readShort();
        // With bit 4 set, the flags value is the number of unsigned shorts that follow, and one
        // more unsigned short is read as the extra value. A flags value with its top bit set is
        // negative here, and new int[count] then throws NegativeArraySizeException.
        if (hasFlagBit4()) {
            final int count = m_flags;
            int[] values = new int[count];
            for (int i = 0; i < values.length; ++i)
                values[i] = source.readUShort();
            m_values = values;
            m_extra = source.readUShort();
        } else {
            m_values = null;
            m_extra = -1;
        }
    }

    private TypedEntry(int bits, int flags, int[] values, int extra) {
        m_bits = (byte) bits;
        m_flags = (short) flags;
        m_values = values;
        m_extra = extra;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(RealVector.decodeString(""));

        if (hasFlagBit1())
            sb.append(StreamDrainer.decodeText(""));

        // Shows the high byte of the flags, then the low byte, matching how the of method packs
        // them.
        if (hasFlagBit64()) {
            sb.append(RealVector.decodeString("")).append(
                    (m_flags >> 8) & 0xFF);
            sb.append(StreamDrainer.decodeText("")).append(m_flags & 0xFF).append(
                    RealVector.decodeString(""));
        }

        // Only one of bits 2, 4, 8, 16 and 32 adds text, tested in that order; the first three
        // also append the flags.
        if (hasFlagBit2())
            sb.append(StreamDrainer.decodeText("")).append(m_flags);
        else if (hasFlagBit4())
            sb.append(RealVector.decodeString("")).append(m_flags);
        else if (hasFlagBit8())
            sb.append(StreamDrainer.decodeText("")).append(m_flags);
        else if (hasFlagBit16())
            sb.append(RealVector.decodeString(""));
        else if (hasFlagBit32())
            sb.append(StreamDrainer.decodeText(""));

        sb.append(RealVector.decodeString(""));
        return sb.toString();
    }

    private static final BitMask FLAG_BIT1 = IntKeyCache.get(1);
    private static final BitMask FLAG_BIT2 = IntKeyCache.get(2);
    private static final BitMask FLAG_BIT4 = IntKeyCache.get(4);
    private static final BitMask FLAG_BIT8 = IntKeyCache.get(8);
    private static final BitMask FLAG_BIT16 = IntKeyCache.get(16);
    private static final BitMask FLAG_BIT32 = IntKeyCache.get(32);
    private static final BitMask FLAG_BIT64 = IntKeyCache.get(64);

    /**
     * Built from the raw bits value 16 with no values, unlike the factories, which take bits from
     * a BitMask.
     */
    public static final TypedEntry DEFAULT = new TypedEntry(16, 0, null, -1);

    private static final int BASE_SIZE = 4;
    private final byte m_bits;
    private final short m_flags;
    private final int[] m_values;
    private final int m_extra;

    public static final byte TAG = 0x19;
}
