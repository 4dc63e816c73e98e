/*
 * Two-int token read from a DataSource in the order first, second. writeTo emits a one-byte tag,
 * 43 plus the tag offset, and then the same two ints, which is why getSize reports 9 bytes: 1 + 4
 * + 4. render returns DefaultFunction's description of code 23.
 */
package unnamed;

public final class IntPairRecord extends CloneableBase {
    public static final byte TYPE_CODE = 43;
    private final int secondValue;
    private final int firstValue;

    public IntPairRecord(DataSource in) {
        firstValue = in.readInt();
        secondValue = in.readInt();
    }

    @Override
    public byte getDefaultSize() {
        return 0;
    }

    @Override
    public int getSize() {
        return 9;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(43 + getTagOffset());
        out.writeInt(firstValue);
        out.writeInt(secondValue);
    }

    public IntPairRecord() {
        super();
        firstValue = 0;
        secondValue = 0;
    }

    @Override
    public String render() {
        return DefaultFunction.describe(23);
    }
}
