/*
 * Writes a nine-byte operand: one tag byte followed by eight zero bytes.
 */
package unnamed;

/**
 * An area operand whose area was moved out of range.
 */
public class InvalidAreaOperand extends Operand {
    @Override
    public byte getDefaultSize() {
        return 0;
    }

    @Override
    public int getSize() {
        return 9;
    }

    // the tag, then the eight unused bytes of the lost area
    @Override
    public void writeTo(DataWriter out) {
        // The tag is 0x2B plus the default size, which is 0 here; the two zero ints make up the
        // other eight of getSize's nine bytes.
        out.writeByte(0x2B + getDefaultSize());
        out.writeInt(0);
        out.writeInt(0);
    }
}
