/*
 * Reads a fixed-size cell format record from a DataInput and writes it back. The record is two
 * unsigned 16-bit values, font first, then sixteen option bytes that stay unparsed. Only the font
 * index can change after reading. Equality and hashing cover all three parts.
 */
package unnamed;

/**
 * A cell format of a workbook: its font index, its number format index, and the alignment,
 * border and fill options, kept as they were read.
 */
public final class IndexedEntry extends BaseRecord2 {
    public static final short TYPE_CODE = 0x00E0;
    private int font;
    private final int index;
    /**
     * Always 16 bytes, which with the two shorts makes the 20 that getSize reports and write
     * emits.
     */
    private final byte[] options = new byte[16];

    public IndexedEntry(DataInput in) {
        font = in.readUShort();
        index = in.readUShort();
        in.readFully(options);
    }

    public int getFontIndex() {
        return font;
    }

    /**
     * The font takes part in hashCode, so changing it while the record sits in a hash-based
     * collection breaks lookups.
     */
    public void setFontIndex(int font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexedEntry && ((IndexedEntry) o).font == font && ((IndexedEntry) o).index == index
                && java.util.Arrays.equals(((IndexedEntry) o).options, options);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * font + index) + java.util.Arrays.hashCode(options);
    }

    // the number format index
    public int getIndex() {
        return index;
    }

    public short getType() {
        return TYPE_CODE;
    }

    public int getSize() {
        return 20;
    }

    public void write(DataWriter out) {
        // Same order as the constructor reads, so a record writes back byte for byte, with the
        // font as last set.
        out.writeShort(font);
        out.writeShort(index);
        out.write(options);
    }
}
