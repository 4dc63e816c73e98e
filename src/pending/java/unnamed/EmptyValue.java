package unnamed;


public final class EmptyValue extends BaseRecord2 {

    private EmptyValue() {
    }

    public EmptyValue(DataInput datainput) {
    }

    @Override
    public short getTypeCode() {
        return 10;
    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public void writeTo(DataWriter datawriter) {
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
