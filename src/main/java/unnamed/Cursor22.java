/*
 * Formula token that refers to a defined name by its zero-based index. It writes itself as five
 * bytes and asks a NameResolver for its text.
 */
package unnamed;

/**
 * A formula token naming a defined name; a NameResolver gives its text.
 */
public final class Cursor22 extends Operand implements ResolvedOperand {
    private final int index;

    public Cursor22(int index) {
        this.index = index;
    }

    @Override
    public byte getDefaultSize() {
        return 0;
    }

    @Override
    public int getSize() {
        // One tag byte plus two two-byte fields.
        return 5;
    }

    // tag, the name's number (from 1), two unused bytes
    @Override
    public void writeTo(DataWriter out) {
        // With the default size 0 the tag is 0x23; index 0 is written as 1.
        out.writeByte(0x23 + getDefaultSize());
        out.writeShort(index + 1);
        out.writeShort(0);
    }

    public String evaluate(NameResolver resolver) {
        return resolver.formatKey(this);
    }

    /** Index of the name in the workbook's names. */
    public int getIndex() {
        return index;
    }
}
