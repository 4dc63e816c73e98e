package unnamed;

public final class IntPairRecord extends CloneableBase {
    public static final byte TYPE_CODE = 43;
    private final int secondValue;
    private final int firstValue;

    public IntPairRecord(DataSource in) {
        firstValue = in.readUnsignedShort();
        secondValue = in.readUnsignedShort();
    }

    @Override
    public byte getKind() {
        return 0;
    }

    @Override
    public int size() {
        return 9;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(43 + getBaseCode());
        out.writeInt(firstValue);
        out.writeInt(secondValue);
    }

    public IntPairRecord() {
        super();
        firstValue = 0;
        secondValue = 0;
    }

    @Override
    public String describe() {
        return DefaultFunction.describe(23);
    }
}
