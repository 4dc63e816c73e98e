/*
 * Record of type 4097 holding one short, read with readShort and written with writeShort for a
 * size of 2 bytes; toString builds a description from the value's formatted and raw forms and a
 * system property.
 */
package unnamed;

public final class ShortValue extends BaseRecord2 {

    public ShortValue(DataInput datainput) {
        value = datainput.readShort();
    }

    public ShortValue() {
    }

    @Override
    public short getType() {
        return 4097;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void write(DataWriter datawriter) {
        datawriter.writeShort(value);
    }

    /**
     * Copies through the no-argument constructor and then the field; the short is primitive, so
     * the clone shares nothing with this record.
     */
    @Override
    public Object clone() {
        ShortValue shortvalue = new ShortValue();
        shortvalue.value = value;
        return shortvalue;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(StringDecoder.decodeString(""));
        stringbuffer.append(ScrambledText.unscramble("")).append(StringDecoder.decodeString("")).append(NumberFormatter.format(getValue())).append(ScrambledText.unscramble("")).append(getValue()).append(StringDecoder.decodeString(""));
        stringbuffer.append(System.getProperty(ScrambledText.unscramble("")));
        stringbuffer.append(StringDecoder.decodeString(""));
        return stringbuffer.toString();
    }

    public short getValue() {
        return value;
    }

    public void setValue(short newValue) {
        value = newValue;
    }

    public static final short TYPE_CODE = 4097;
    private short value;
}
