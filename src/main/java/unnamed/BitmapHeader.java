/*
 * Reads a fixed-layout record from a DataInput: twenty 16-bit values, then two length fields, then
 * two strings whose lengths those fields give. write emits the fields in the same order, so a
 * record read by the constructor is written back in its read order. getSize adds 40 to the
 * TextCodec-encoded lengths of both strings. toString lays the fields out as one line per field,
 * each value formatted by NumberFormatter and followed by a newline.
 */
package unnamed;

/**
 * Record identified by TYPE_CODE; the constructor is the only place the fields are filled, and
 * nothing in this class changes them afterwards.
 */
public final class BitmapHeader extends BaseRecord2 {

    /**
     * value1 to value20 hold the twenty numbers in stream order; each is read with readUShort and
     * written back with writeShort.
     */
    private int value1;
    private int value2;
    private int value3;
    private int value4;
    private int value5;
    private int value6;
    private int value7;
    private int value8;
    private int value9;
    private int value10;
    private int value11;
    private int value12;
    private int value13;
    private int value14;
    private int value15;
    private int value16;
    private int value17;
    private int value18;
    private int value19;
    private int value20;
    private String text1;
    private String text2;

    /**
     * Consumes the whole record from input in stream order, so the input must be positioned at the
     * record's first value.
     */
    public BitmapHeader(DataInput input) {
        this.value1 = input.readUShort();
        this.value2 = input.readUShort();
        this.value3 = input.readUShort();
        this.value4 = input.readUShort();
        this.value5 = input.readUShort();
        this.value6 = input.readUShort();
        this.value7 = input.readUShort();
        this.value8 = input.readUShort();
        this.value9 = input.readUShort();
        this.value10 = input.readUShort();
        this.value11 = input.readUShort();
        this.value12 = input.readUShort();
        this.value13 = input.readUShort();
        this.value14 = input.readUShort();
        this.value15 = input.readUShort();
        this.value16 = input.readUShort();
        this.value17 = input.readUShort();
        this.value18 = input.readUShort();
        this.value19 = input.readUShort();
        this.value20 = input.readUShort();

        // Both lengths come before both strings in the layout, so they must be read here before
        // either string; reading one length and then its string would misalign text2.
        final int stringLength1 = input.readUShort();
        final int stringLength2 = input.readUShort();
        // Each string is read with exactly the length taken from its own length field, so text1
        // uses stringLength1 and text2 uses stringLength2.
        this.text1 = TextCodec.readString(input, stringLength1);
        this.text2 = TextCodec.readString(input, stringLength2);
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    /**
     * The result is 40 plus the encoded byte length of each string; for example, two strings that
     * each encode to 3 bytes give 46.
     */
    @Override
    public int getSize() {
        return 40
                + TextCodec.encodedLength(text1)
                + TextCodec.encodedLength(text2);
    }

    @Override
    public void write(DataWriter output) {
        // The twenty values go out in the same order the constructor read them.
        output.writeShort(value1);
        output.writeShort(value2);
        output.writeShort(value3);
        output.writeShort(value4);
        output.writeShort(value5);
        output.writeShort(value6);
        output.writeShort(value7);
        output.writeShort(value8);
        output.writeShort(value9);
        output.writeShort(value10);
        output.writeShort(value11);
        output.writeShort(value12);
        output.writeShort(value13);
        output.writeShort(value14);
        output.writeShort(value15);
        output.writeShort(value16);
        output.writeShort(value17);
        output.writeShort(value18);
        output.writeShort(value19);
        output.writeShort(value20);

        // The two length fields are written before either string, matching the read layout; they
        // hold the Java character counts of text1 and text2.
        output.writeShort(text1.length());
        output.writeShort(text2.length());

        // Strings follow their lengths, text1 first, as in the constructor.
        TextCodec.writeString(output, text1);
        TextCodec.writeString(output, text2);
    }

    @Override
    public String toString() {

        // Labels alternate between AbstractParams.decodeString and StringsB.decodeString; each
        // label is followed by one field's value and a newline.
        StringBuffer sb = new StringBuffer();

        // A leading text from AbstractParams comes before the first label.
        sb.append(AbstractParams.decodeString(""));
        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value1))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value2))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value3))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value4))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value5))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value6))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value7))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value8))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value9))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value10))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value11))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value12))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value13))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value14))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value15))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value16))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value17))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value18))
                .append('\n');

        sb.append(StringsB.decodeString(""))
                .append(NumberFormatter.format(value19))
                .append('\n');

        sb.append(AbstractParams.decodeString(""))
                .append(NumberFormatter.format(value20))
                .append('\n');

        // The two strings are appended as they are, without NumberFormatter.
        sb.append(StringsB.decodeString(""))
                .append(text1)
                .append('\n');

        // After text2 and its newline, one more StringsB text closes the output.
        sb.append(AbstractParams.decodeString(""))
                .append(text2)
                .append('\n')
                .append(StringsB.decodeString(""));

        return sb.toString();
    }

    /**
     * Record type code returned by getType.
     */
    public static final short TYPE_CODE = 176;
}
