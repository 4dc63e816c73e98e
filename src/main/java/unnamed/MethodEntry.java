/*
 * Record of a drawing object's common data: setters fill in the type, the id and the option bits,
 * and writeTo emits them behind a type-and-length header. setPublic, setFinal, setSynthetic and
 * setDeprecated toggle LOCKED, PRINTABLE, AUTOFILL and AUTOLINE in that order.
 */
package unnamed;

/**
 * The common data of a drawing object: its type, its id and its option flags.
 */
public class MethodEntry extends NameDefault {
    public static final short TYPE = 0x15;

    private static final int LOCKED = 0x0001;
    private static final int PRINTABLE = 0x0010;
    private static final int AUTOFILL = 0x2000;
    private static final int AUTOLINE = 0x4000;

    private short objectType;
    private int objectId;
    private int options;

    public void setNameIndex(short objectType) {
        this.objectType = objectType;
    }

    public void setDescriptorIndex(int objectId) {
        this.objectId = objectId;
    }

    public void setPublic(boolean locked) {
        setOption(LOCKED, locked);
    }

    public void setFinal(boolean printable) {
        setOption(PRINTABLE, printable);
    }

    public void setSynthetic(boolean autofill) {
        setOption(AUTOFILL, autofill);
    }

    public void setDeprecated(boolean autoline) {
        setOption(AUTOLINE, autoline);
    }

    private void setOption(int bit, boolean on) {
        // Setting ORs the bit in, and clearing ANDs with its complement; options 0x0011 with
        // LOCKED cleared become 0x0010.
        options = on ? options | bit : options & ~bit;
    }

    @Override
    public int getLength() {
        // 18 counts the body after the four header bytes: three shorts and three ints, 6 + 12.
        return 18;
    }

    // type, id, options, then twelve reserved bytes
    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(TYPE);
        out.writeShort(getLength());
        out.writeShort(objectType);
        out.writeShort(objectId);
        out.writeShort(options);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
    }
}
