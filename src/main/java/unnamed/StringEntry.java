/*
 * A record stored either indirectly, as flags plus an index byte and an extra byte, or directly,
 * as flags, a character count, a width byte and the text. The INDIRECT_FLAG bit in flags picks the
 * form. The reading constructor, write and getSize all branch on that bit, so they must stay in
 * step. setText switches to the direct form, while setIndexValue and the no-argument constructor
 * apply the same bitValue step.
 */
package unnamed;

public final class StringEntry extends BaseRecord2
{
    public final static short TYPE_CODE = 659;
    /**
     * Built from 32768 (0x8000, bit 15) and 4095 (the low 12 bits of flags).
     */
    private static final BitMask INDIRECT_FLAG =   IntKeyCache.get(32768);
    private static final BitMask INDEX_MASK    =
            IntKeyCache.get(4095 );

    public void setExtra(int value)
    {
        // Keeps only the low byte, so 0x1FF stores 0xFF, which matches the single byte that write
        // emits.
        extra = value & 0xff;
    }

    public void setIndexBits(int value)
    {
        flags = INDEX_MASK.setValue(flags, value);
    }

    public StringEntry()
    {
        flags = INDIRECT_FLAG.bitValue(flags);
    }

    public boolean isIndirect()
    {
        return INDIRECT_FLAG.isSet(flags);
    }

    public StringEntry(DataInput in)
    {
        // Flags come first. An indirect entry then reads only index and extra.
        flags = in.readUnsignedShort();
        if (isIndirect()) {
            index = in.readUnsignedByte();
            extra = in.readUnsignedByte();
            return;
        }
        int length = in.readUnsignedShort();

        // If input ends after the length, a zero length gives an empty string and any other length
        // throws.
        if (in.remaining() < 1) {
            if (length != 0) {
                throw new RecordParseException(
                        EntryStrings.decode(""));
            }
            text = "";
            return;
        }
        // A non-zero width byte means two-byte characters; zero means compressed one-byte
        // characters.
        wideChars = in.readUnsignedByte() != 0;
        if (wideChars) {
            text = TextCodec.readUnicode(in, length);
        } else {
            text = TextCodec.readCompressed(in, length);
        }
    }

    public String getText()
    {
        return text;
    }

    public void setText(String value)
    {
        text = value;
        // wideChars is recomputed from the new content, so write and getSize use the matching
        // width.
        wideChars = TextCodec.hasMultibyte(value);
        flags =    INDIRECT_FLAG.clear(flags);
    }

    public void setIndexValue(int value)
    {
        flags = INDIRECT_FLAG.bitValue(flags);
        index = value;
    }

    public int getIndexBits()
    {
        return INDEX_MASK.getValue(flags);
    }

    @Override
    public void write(DataWriter out)
    {
        // Mirrors the reading constructor field by field. The length written is the character
        // count, not the byte count.
        out.writeShort(flags);
        if (isIndirect()) {
            out.writeByte(index);
            out.writeByte(extra);
        } else {
            out.writeShort(text.length());
            out.writeByte(wideChars ? 1 : 0);
            if (wideChars) {
                TextCodec.putUnicode(getText(), out);
            } else {
                TextCodec.putCompressed(getText(), out);
            }
        }
    }

    @Override
    public short getType()
    {
        return TYPE_CODE;
    }

    @Override
    public int getSize()
    {
        if (isIndirect()) {
            return 4;
        }
        // Direct size is 2 flag bytes, 2 length bytes and 1 width byte plus the characters. So
        // "abc" is 5 + 3 = 8 bytes compressed or 5 + 6 = 11 bytes wide, and the indirect form is 2
        // + 1 + 1 = 4.
        return 5 + text.length() * (wideChars ? 2 : 1);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append(EntryStrings.decode(""));
        sb.append(FieldStrings.decode(""))
                .append(NumberFormatter.formatShort(flags)).append("\n");
        sb.append(EntryStrings.decode(""))
                .append(isIndirect() ? FieldStrings.decode("") : EntryStrings.decode("")).append("\n");

        sb.append(FieldStrings.decode(""))
                .append(NumberFormatter.formatShort(getIndexBits()))
                .append("\n");

        if (isIndirect()) {
            sb.append(EntryStrings.decode(""))
                    .append(NumberFormatter.byteToHex(index)).append("\n");
            sb.append(FieldStrings.decode(""))
                    .append(NumberFormatter.byteToHex(extra)).append("\n");
        } else {
            sb.append(EntryStrings.decode(""))
                    .append(getText()).append("\n");
        }

        sb.append(FieldStrings.decode(""));

        return sb.toString();
    }

    private int  index;
    private int  extra;
    private int  flags;
    private boolean wideChars;
    private String text;
}
