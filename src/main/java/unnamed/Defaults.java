/*
 * createDefault fills the four fields with fixed values, getLength reports the body size, and
 * writeTo emits the type and then the fields, with zero words between them, in one fixed order. A
 * plain new Defaults() leaves all four fields at 0.
 */
package unnamed;

/**
 * The list box data of a drop-down object: no linked formula, no lines, the drop-down style and line count.
 */
public class Defaults extends NameDefault {
    public static final short TYPE = 0x13;

    private int continued;
    private int flags;
    private int style;
    private int lines;

    /** The data of a filter drop-down: a simple combo drop-down of eight lines. */
    public static Defaults createDefault() {
        Defaults data = new Defaults();
        data.continued = 0x1FEE;
        data.flags = 0x0301;
        data.style = 2;
        data.lines = 8;
        return data;
    }

    // empty formula (2), lines, selection, flags, edit id (8), drop data: style, lines, width, empty string, pad (10)
    @Override
    public int getLength() {
        return 20;
    }

    @Override
    public void writeTo(DataWriter out) {
        // The 20 from getLength counts what follows the type and the continued word: nine shorts
        // and two bytes.
        out.writeShort(TYPE);
        out.writeShort(continued);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(flags);
        out.writeShort(0);
        out.writeShort(style);
        out.writeShort(lines);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
    }
}
