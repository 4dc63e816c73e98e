/*
 * Holds a cell note's fields, set one by one, and writes them as a record of type 0x1C; getSize
 * must agree byte for byte with write.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The note of a cell: its row and column, whether it is shown, the id of its drawing shape and its author.
 */
public class EntryRecord2 extends BaseRecord2 {
    public static final short TYPE = 0x1C;

    private int row;
    private int column;
    private short flags;
    private int shapeId;
    private String author = "";

    /**
     * setCount sets the column, setLevel the row, setKind the flags and setLimit the shape id.
     */
    public void setCount(int column) {
        this.column = column;
    }

    public void setLevel(int row) {
        this.row = row;
    }

    public void setKind(short flags) {
        this.flags = flags;
    }

    public void setLimit(int shapeId) {
        this.shapeId = shapeId;
    }

    public void setLabel(String author) {
        this.author = author;
    }

    /**
     * True once any character lies above 0xFF; such authors take two bytes per character in
     * UTF-16LE, and others one byte per character in ISO-8859-1.
     */
    private boolean isWide() {
        for (int i = 0; i < author.length(); i++) {
            if (author.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public short getType() {
        return TYPE;
    }

    // row, column, flags, shape id, author length, wide flag, author, one padding byte
    @Override
    public int getSize() {
        // Example: the author "Ann" gives 11 + 3 + 1 = 15 bytes, while three characters with one
        // above 0xFF give 11 + 6 + 1 = 18.
        return 11 + author.length() * (isWide() ? 2 : 1) + 1;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(flags);
        out.writeShort(shapeId);
        // The length counts characters, not bytes, so it equals the byte count only when the
        // following flag byte is 0.
        out.writeShort(author.length());
        out.writeByte(isWide() ? 1 : 0);
        out.write(author.getBytes(isWide() ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
        out.writeByte(0);
    }
}
