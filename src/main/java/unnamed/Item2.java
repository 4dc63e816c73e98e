/*
 * Describes one 12-byte TIFF directory entry and writes it: tag, type code, count, then a
 * four-byte value slot. A value of up to four bytes goes in the slot, padded; a longer one is held
 * by a separate BinaryEntry, and the slot gets that entry's rank. Which form is used is fixed at
 * construction, and setBytes keeps it.
 */
package unnamed;

import java.io.IOException;

/**
 * A field of a written TIFF directory: tag, type, count and value; values over four bytes are written apart.
 */
public class Item2 {
    public final int tag;
    public final AttributeKey key;
    public final AbstractDataType type;
    public final int count;
    private byte[] bytes;
    private final BinaryEntry separate;
    /**
     * Stays -1 until setIndex is called.
     */
    private int index = -1;

    public Item2(AttributeKey key, AbstractDataType type, int count, byte[] bytes) {
        this.tag = key.tag;
        this.key = key;
        this.type = type;
        this.count = count;
        this.bytes = bytes;
        // A value over four bytes gets a BinaryEntry named after the key; otherwise separate stays
        // null and the bytes go inline.
        this.separate = isValid() ? null : new BinaryEntry(key.name, bytes);
    }

    /** Whether the value fits in the directory entry. */
    public boolean isValid() {
        return bytes.length <= 4;
    }

    /** The item that holds a value written apart. */
    public Ranked getSource() {
        return separate;
    }

    public void setBytes(byte[] newBytes) throws WrappedException2 {
        // The new value must fall on the same side of the four-byte limit. Example: 2 old bytes
        // and 6 new ones throw with the message "2/6".
        if (isValid() != newBytes.length <= 4) {
            throw new WrappedException2(bytes.length + "/" + newBytes.length);
        }
        if (separate != null) {
            // The separate entry gets the new bytes too, so it never holds an older value than
            // this field.
            separate.setData(newBytes);
        }
        bytes = newBytes;
    }

    /** Orders fields of one tag. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void writeTo(BitWriter3 out) throws IOException {
        out.writeShort(tag);
        out.writeShort(type.typeCode);
        out.writeInt(count);
        if (separate != null) {
            // The slot holds whatever separate.getRank() returns; the value bytes themselves are
            // not written here.
            out.writeInt(separate.getRank());
            return;
        }
        out.write(bytes);
        // Values shorter than four bytes are padded with zeros, so every entry stays 12 bytes.
        for (int i = bytes.length; i < 4; i++) {
            out.write(0);
        }
    }
}
