/*
 * Keeps twelve masked fields in two 32-bit words, low and high, each reached through a BitMask
 * fetched from IntKeyCache for one constant. Getters and setters pair by mask, not by name:
 * setLowNibble/getNibbleA, setFieldD/getFieldC, setFieldM/getFieldI3, setFieldF/getFieldD,
 * setFieldJ2/getFieldJ3, setFieldJ/getUpperNibble, setNibbleA/getLowNibbleMask,
 * setFieldC/getFieldF, setHighNibble/getFieldM and setFieldI/getFieldJ, plus the two flags. The
 * words are serialised as two ints, low first.
 */
package unnamed;

public final class PackedFlags {
    public static final short SLOT_0 = 0;
    public static final short SLOT_1 = 1;
    public static final short SLOT_2 = 2;
    public static final short SLOT_3 = 3;
    public static final short SLOT_4 = 4;
    public static final short SLOT_5 = 5;
    public static final short SLOT_6 = 6;
    public static final short SLOT_7 = 7;
    public static final short SLOT_8 = 8;
    public static final short SLOT_9 = 9;
    public static final short SLOT_10 = 10;
    public static final short SLOT_11 = 11;
    public static final short SLOT_12 = 12;
    public static final short SLOT_13 = 13;
    private static final BitMask mask15;
    private static final BitMask mask240;
    private static final BitMask mask3840;
    private static final BitMask mask61440;
    private static final BitMask mask8323072;
    private static final BitMask mask1065353216;
    private static final BitMask mask1073741824;
    private static final BitMask mask80000000;
    private static final BitMask mask127;
    private static final BitMask mask16256;
    private static final BitMask mask2080768;
    private static final BitMask mask31457280;
    /**
     * low is used with the masks 15 through mask80000000, and high with 127, 16256, 2080768 and
     * 31457280.
     */
    private int low;
    private int high;

    public void setLowNibble(int value) {
        // Changes only low, so a later getNibbleA sees this value, not what setNibbleA wrote.
        this.low = mask15.setValue(this.low, value);
    }

    public void setHighNibble(int value) {
        this.high = mask2080768.setValue(this.high, value);
    }

    public void setFlagC(boolean flag) {
        this.low = mask1073741824.setBoolean(this.low, flag);
    }

    public int getLowNibbleMask() {
        return mask127.getValue(this.high);
    }

    public int getUpperNibble() {
        return mask1065353216.getValue(this.low);
    }

    public int getNibbleA() {
        return mask15.getValue(this.low);
    }

    public void setNibbleA(int value) {
        // Changes high, not the word getNibbleA reads.
        this.high = mask127.setValue(this.high, value);
    }

    /**
     * Writes low then high, the order the DataSource constructor reads them back.
     */
    public void writeTo(DataWriter writer) {
        writer.writeInt(this.low);
        writer.writeInt(this.high);
    }

    public void setFieldC(int value) {
        // Changes high, while getFieldC reads low under a different mask.
        this.high = mask16256.setValue(this.high, value);
    }

    public boolean isFlagC() {
        return mask1073741824.isSet(this.low);
    }

    public int getFieldC() {
        return mask240.getValue(this.low);
    }

    public boolean isFlagD() {
        return mask80000000.isSet(this.low);
    }

    /**
     * Reads the words in the same order that writeTo and writeBytes emit them.
     */
    public PackedFlags(DataSource source) {
        this.low = source.readInt();
        this.high = source.readInt();
    }

    public void setFieldJ(int value) {
        this.low = mask1065353216.setValue(this.low, value);
    }

    public int getFieldJ() {
        return mask31457280.getValue(this.high);
    }

    public void setFieldF(int value) {
        this.low = mask61440.setValue(this.low, value);
    }

    public int getFieldF() {
        return mask16256.getValue(this.high);
    }

    public void setFlagD(boolean flag) {
        this.low = mask80000000.setBoolean(this.low, flag);
    }

    public void setFieldD(int value) {
        this.low = mask240.setValue(this.low, value);
    }

    /**
     * Both words start at zero, so every field and flag reads as zero or false.
     */
    public PackedFlags() {
        this.low = 0;
        this.high = 0;
    }

    public int getFieldD() {
        return mask61440.getValue(this.low);
    }

    public int getFieldM() {
        return mask2080768.getValue(this.high);
    }

    public int getFieldJ3() {
        return mask8323072.getValue(this.low);
    }

    public int getFieldI3() {
        return mask3840.getValue(this.low);
    }

    @Override
    public Object clone() {
        // Builds a fresh instance and copies both int words, so later setters on either object
        // leave the other unchanged.
        PackedFlags copy = new PackedFlags();
        copy.low = this.low;
        copy.high = this.high;
        return copy;
    }

    /**
     * Puts low at offset and high at offset+4 through ByteConverter.writeIntAt, and returns 8. The
     * buffer needs eight bytes free from offset.
     */
    public int writeBytes(int offset, byte[] buffer) {
        int written = 0;
        ByteConverter.writeIntAt(buffer, offset + written, this.low);
        written += 4;
        ByteConverter.writeIntAt(buffer, offset + written, this.high);
        written += 4;
        return written;
    }

    public void setFieldM(int value) {
        this.low = mask3840.setValue(this.low, value);
    }

    public void setFieldJ2(int value) {
        this.low = mask8323072.setValue(this.low, value);
    }

    @Override
    public String toString() {
        // Lists each numeric field in hex and both flags as true or false, one per line, after
        // labels from decodeString and decodeText.
        StringBuffer text = new StringBuffer();
        text.append(SampleReader.decodeString(""));
        text.append(LogMessages.decodeText("")).append(Integer.toHexString(this.getNibbleA())).append("\n");
        text.append(SampleReader.decodeString("")).append(Integer.toHexString(this.getFieldC())).append("\n");
        text.append(LogMessages.decodeText("")).append(Integer.toHexString(this.getFieldI3())).append("\n");
        text.append(SampleReader.decodeString("")).append(Integer.toHexString(this.getFieldD())).append("\n");
        text.append(LogMessages.decodeText("")).append(Integer.toHexString(this.getFieldJ3())).append("\n");
        text.append(SampleReader.decodeString("")).append(Integer.toHexString(this.getUpperNibble())).append("\n");
        text.append(LogMessages.decodeText("")).append(Integer.toHexString(this.getLowNibbleMask())).append("\n");
        text.append(SampleReader.decodeString("")).append(Integer.toHexString(this.getFieldF())).append("\n");
        text.append(LogMessages.decodeText("")).append(this.isFlagD()).append("\n");
        text.append(SampleReader.decodeString("")).append(this.isFlagC()).append("\n");
        text.append(LogMessages.decodeText(""));
        return text.toString();
    }

    public void setFieldI(int value) {
        this.high = mask31457280.setValue(this.high, value);
    }

    static {
        // As bit patterns, the masks cover low bits 0-3, 4-7, 8-11, 12-15, 16-22, 23-29, 30 and
        // 31, and high bits 0-6, 7-13, 14-20 and 21-24.
        mask15 = IntKeyCache.get(15);
        mask240 = IntKeyCache.get(240);
        mask3840 = IntKeyCache.get(3840);
        mask61440 = IntKeyCache.get(61440);
        mask8323072 = IntKeyCache.get(8323072);
        mask1065353216 = IntKeyCache.get(1065353216);
        mask1073741824 = IntKeyCache.get(1073741824);
        mask80000000 = IntKeyCache.get(-2147483648);
        mask127 = IntKeyCache.get(127);
        mask16256 = IntKeyCache.get(16256);
        mask2080768 = IntKeyCache.get(2080768);
        mask31457280 = IntKeyCache.get(31457280);
    }
}
