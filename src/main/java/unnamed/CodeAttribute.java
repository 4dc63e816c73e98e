/*
 * Reads and writes one attribute record: a fixed header of seven unsigned shorts and an int, then
 * an optional block holding one operand, then label text and an eight-byte-per-entry handler table
 * kept in a LabelTable. The constructor reads the fields in the same order that writeFields emits
 * them, so the two must be changed together. Three BitMask constants each cover part of the single
 * flags int, and each accessor pair goes through only its own mask. The sizes written for the
 * label and handler sections are computed from the LabelTable rather than stored.
 */
package unnamed;

public final  class CodeAttribute extends AttributeBase {
    public static final short SIZE_LARGE = 3;
    public static final short KIND_QUARTER = 4;
    public static final short KIND_FIFTH = 2;
    /**
     * FLAG_BITS backs isStrict/setStrict, ACCESS_BITS backs getFlagValue/setFlagValue and
     * ACCESS_MASK backs setFlags/getMaskedFlags; all three read and rewrite the same flags field.
     */
    private static final BitMask FLAG_BITS = IntKeyCache.get(512);
    public static final short DEFAULT_PERMISSIONS = 438;
    public static final short KIND_ONE = 1;
    public static final short KIND_FIRST = 1;
    private int maxLocals;
    private int descriptorIndex;
    public static final short SIZE_SMALL = 3;
    public static final short KIND_FOURTH = 4;
    public static final short MODE_NONE = 0;
    private int flags;
    private int nameIndex;
    public static final short MODE_READ = 3;
    private LabelTable labels;
    private int handlerOffset;
    public static final short SIZE_MEDIUM = 1;
    public static final short KIND_SECOND = 2;
    private static final BitMask ACCESS_BITS = IntKeyCache.get(112);
    private int maxStack;
    /**
     * Boxed so that null can mean no trailing byte was read; writeFields emits a byte only when
     * this is non-null.
     */
    private Byte extraByte;
    private static final BitMask ACCESS_MASK = IntKeyCache.get(14);
    private int attributeCount;
    /**
     * Null when the optional block was absent; writeFields and clone test this to decide whether
     * handlerOffset and extraByte matter at all.
     */
    private CloneableBase annotations;
    public static final short KIND_TWO = 2;
    private static final int MAX_ALIGN = 8;

    @Override
    public short getTag()
    {
        // The tag is the DEFAULT_PERMISSIONS constant, shared with no other field here.
        return DEFAULT_PERMISSIONS;
    }

    

    /**
     * Each read consumes bytes in a fixed order that writeFields repeats, so reordering any read
     * breaks round-tripping.
     */
    public CodeAttribute(DataInput buf) {
        String labelString;
        flags = buf.readUShort();
        nameIndex = buf.readUShort();
        descriptorIndex = buf.readUShort();
        attributeCount = buf.readUShort();
        maxLocals = buf.readUShort();
        // This is the label byte length; it is passed to readLabel later, and zero means no label
        // text.
        int i = buf.readUShort(); //label Is Byte Len
        // Byte length of the handler table, handed to readExceptionTable, which requires a
        // multiple of 8.
        int exceptionLen = buf.readUShort(); //exception handleTableLen (as bytes)

        maxStack = buf.readInt();


        if (buf.available() > 0) {
            // When any bytes remain, fewer than 1 + 8 + 2 of them is rejected before the operand
            // length is read.
            if (buf.available() < (1 + 8 + 2)) {
                throw new FormatException(TextTable.decodeText(""));
            }
            int operandLength = buf.readUShort();
            handlerOffset = buf.readInt();

            final Operand[] atts = Operand.read(operandLength, buf);
            // Exactly one operand must come back; the exception message includes the count
            // actually read.
            if (atts.length != 1) {
                throw new FormatException(MessageTable.decodeText("") + atts.length
                        + TextTable.decodeText(""));
            }
            annotations = (CloneableBase) atts[0];
            // A single trailing byte is optional; with nothing left it stays null.
            if (buf.available() > 0) {
                extraByte = buf.readByte();
            } else {
                extraByte = null;
            }
        } else {
            annotations = null;
        }

        // Any bytes still unread at this point cause a FormatException carrying the remaining
        // count.
        if (buf.available() > 0) {
            throw new FormatException(MessageTable.decodeText("") + buf.available()
                    + TextTable.decodeText(""));
        }

        if (i > 0) {
            labelString = readLabel(buf, i);
        } else {
            // An empty string still builds a LabelTable, so labels is never null after this
            // constructor.
            labelString = "";
        }

        labels = new LabelTable(labelString);


        if (exceptionLen > 0) {
            readExceptionTable(buf, labels, exceptionLen);
        }
    }

    @Override
    public Object clone()
    {
        // Fields are copied one by one, but the LabelTable is shared rather than copied, while the
        // operand is duplicated through copy(); handlerOffset and extraByte are copied only when
        // an operand exists, otherwise they stay 0 and null.
        CodeAttribute r = new CodeAttribute();
        r.labels = labels;
        r.flags = flags;
        r.nameIndex = nameIndex;
        r.descriptorIndex = descriptorIndex;
        r.attributeCount = attributeCount;

        r.maxLocals = maxLocals;
        r.maxStack = maxStack;
        r.labels = labels;

        if (annotations != null) {
            r.handlerOffset = handlerOffset;
            r.annotations = annotations.copy();
            r.extraByte = extraByte;
        }
        return r;
    }

    public int getFlagValue() {
        return ACCESS_BITS.getValue(flags);
    }

    public void setFlagValue(int value) {
        flags = ACCESS_BITS.setValue(flags, value);
    }

    
    public boolean isStrict() {
        return FLAG_BITS.isSet(flags);
    }

    public LabelTable getLabels() {
        return labels;
    }

    public CodeAttribute() {
    }

    @Override
    public void write(ClassWriter buf) {
        writeFields(buf);

        // The header is always written, but the label section only when the label text is
        // non-empty.
        if (labels.getText().length() > 0) {
            writeLabelSection(buf);
        }
    }

    public void setStrict(boolean b) {
        flags = FLAG_BITS.setBoolean(flags, b);
    }

    public int getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(int nameIdx) {
        nameIndex = nameIdx;
    }

     public void setFlags(int flags)
    {
        this.flags = ACCESS_MASK.setValue(this.flags, flags);
    }

    public int getMaskedFlags() {
        return ACCESS_MASK.getValue(flags);
    }

    private static String readLabel(DataInput buf, int klen) {
        // Bit 0 of this leading byte picks the decoder: clear selects the compressed reader, set
        // selects the Unicode reader; klen goes to either unchanged.
        byte flags = buf.readByte();
        // ビット0が0かどうかで読み込み方を切り替えます
        final boolean UTF8_BORN = (flags & 1) == 0;
        if (UTF8_BORN) {
            return StringCodec.readCompressed(buf, klen);
        } else {
            return StringCodec.readUnicode(buf, klen);
        }
    }

    private void writeLabelSection(ClassWriter buf) {
        buf.writePadding();
        buf.writeString(labels.getText());
        buf.writePadding();
        writeLabelTable(buf, labels);
    }

    /**
     * Each entry takes 8 bytes (short label, short offset, zero int), and one closing entry
     * holding the byte length follows, so the total is (count + 1) * 8, the figure
     * computeHandlerBytes reports in the header.
     */
    private static void writeLabelTable(ClassWriter buf, LabelTable tab) {
        int len = tab.getEntryCount();
        for (int i = 0; i < len; i++) {
            final int label = tab.getLabelValue(i);
            buf.writeShort(label);
            final int off = tab.getOffset(i);
            buf.writeShort(off == 0 ? 0 : off);
            buf.writeInt(0);
        }
        buf.writeShort(tab.getByteLength());
        buf.writeShort(0);
        buf.writeInt(0);
    }

    private void writeFields(ClassWriter buf) {
        buf.writeShort(flags);
        buf.writeShort(nameIndex);
        buf.writeShort(descriptorIndex);
        buf.writeShort(attributeCount);
        buf.writeShort(maxLocals);
        buf.writeShort(labels.getByteLength());
        // Written from computeHandlerBytes so the header always agrees with what writeLabelTable
        // emits for the current labels.
        buf.writeShort(computeHandlerBytes());
        buf.writeInt(maxStack);

        // The optional block is written only when an operand exists; its length comes from the
        // operand's getSize, not from a stored field.
        if (annotations != null) {
            int attLen = annotations.getSize();
            buf.writeShort(attLen);
            buf.writeInt(handlerOffset);
            annotations.writeTo(buf);
            if (extraByte != null) {
                buf.writeByte(extraByte.byteValue());
            }
        }
    }

    

    private static void readExceptionTable(DataInput buf, LabelTable labels, int readLen) {
        // The table must divide into 8-byte steps; for example readLen 24 gives three entries,
        // while 20 is rejected.
        if (readLen % 8 != 0) {
            throw new FormatException(MessageTable.decodeText("") + readLen + TextTable.decodeText("")); //例外処理テーブルが 8 バイト整列ではありません
        }

        int iter = readLen / 8;//1 歩に 8 バイト

        for (int i = 0; i < iter; i++) {
            final short startOffset = buf.readShort();
            final short endOffset = buf.readShort();
            // The int in each step is read only to skip it; its value is not kept.
            buf.readInt();
            // Each entry is registered with the table's current byte length as its middle
            // argument.
            labels.addEntry(startOffset, labels.getByteLength(), endOffset);
        }
    }
    private int computeHandlerBytes() {
        // With a nonzero byte length and two entries this gives (2 + 1) * 8 = 24; with byte length
        // 0 it gives 0 whatever the entry count.
        return labels.getByteLength() < 1 ? 0 : (labels.getEntryCount() + 1) * 8;
    }

    public Operand getAnnotations() {
        return annotations;
    }

    @Override
    public String toString() {
        // The masked flag views come from the same getters the rest of the class uses, and one
        // line is added per label entry offset.
        StringBuffer attrStr = new StringBuffer();
        String NEWLINE = "\n";
        attrStr.append(TextTable.decodeText(""));
        attrStr.append(MessageTable.decodeText(""));
        attrStr.append(NumberFormatter.formatInt(flags));
        attrStr.append(NEWLINE);
        attrStr.append(TextTable.decodeText("")).append(getMaskedFlags()).append('\n');
        attrStr.append(MessageTable.decodeText("")).append(getFlagValue()).append('\n');
        attrStr.append(TextTable.decodeText("")).append(isStrict()).append('\n');
        attrStr.append(MessageTable.decodeText("")).append(NumberFormatter.formatInt(getNameIndex())).append(NEWLINE);
        attrStr.append(TextTable.decodeText("")).append(NumberFormatter.formatInt(descriptorIndex)).append(NEWLINE);
        attrStr.append(MessageTable.decodeText("")).append(NumberFormatter.formatInt(attributeCount)).append(NEWLINE);
        attrStr.append(TextTable.decodeText("")).append(NumberFormatter.formatInt(maxLocals)).append(NEWLINE);
        attrStr.append(MessageTable.decodeText("")).append(NumberFormatter.formatInt(labels.getByteLength())).append(NEWLINE);
        attrStr.append(TextTable.decodeText("")).append(NumberFormatter.formatInt(maxStack)).append(NEWLINE);
        attrStr.append(MessageTable.decodeText("")).append(labels).append('\n');
        final int cnt = labels.getEntryCount();
        for (int i = 0; i < cnt; i++) {
            attrStr.append(TextTable.decodeText("")).append(labels.getOffset(i)).append('\n');
        }
        attrStr.append(MessageTable.decodeText(""));
        return attrStr.toString();
    }


    /**
     * The replacement table determines the label section and the header byte counts on the next
     * write.
     */
    public void setLabels(LabelTable table) {
        labels = table;
    }
}
