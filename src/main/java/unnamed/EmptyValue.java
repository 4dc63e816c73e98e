/*
 * Record of type 10 with no payload: its size is 0, write emits nothing, and clone hands back the
 * shared INSTANCE rather than a new object.
 */
package unnamed;


public final class EmptyValue extends BaseRecord2 {

    private EmptyValue() {
    }

    /**
     * Reads nothing from the input, since the record has no body to consume.
     */
    public EmptyValue(DataInput datainput) {
    }

    @Override
    public short getType() {
        return 10;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void write(DataWriter datawriter) {
    }

    @Override
    public Object clone() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(BmpReader.I(""));
        stringbuffer.append(LittleEndianDataInputStream.I(""));
        return stringbuffer.toString();
    }

    public static final short TYPE_CODE = 10;
    public static final int LENGTH = 4;
    public static final EmptyValue INSTANCE = new EmptyValue();

}
