/*
 * Holds Header3 entries as a window (items, offset, length) over an array. Reading from input
 * fills a fresh array at offset 0, while the three-argument constructor adopts the caller's array.
 * write emits the count as a short and then each entry in window order, and clone builds a new
 * zero-offset array from each entry's copy().
 */
package unnamed;

public final class HeaderArray extends BaseRecord2 {
    /**
     * The short cast turns lengths above 32767 negative, though the reading constructor accepts up
     * to 65535.
     */
    public short getLength() {
        return (short) this.length;
    }

    @Override
    public void write(DataWriter out) {
        int size = this.length;
        out.writeShort(size);
        for (int i = 0; i < this.length; i++) {
            Header3 v = this.items[this.offset + i];
            v.write(out);
        }
    }

    public HeaderArray(DataInput in) {
        // The count is read as an unsigned short, so 0 to 65535 entries follow; zero gives an
        // empty array.
        int length = in.readUnsignedShort();
        Header3[] items = new Header3[length];
        for (int i = 0; i < length; i++) {
            Header3 v = new Header3(in);
            items[i] = v;
        }

        this.items = items;
        this.offset = 0;
        this.length = length;
    }

    @Override
    public String toString() {
        // Lists the count, then each entry's first and last row and column, one value per line.
        StringBuffer b = new StringBuffer();
        b.append(LayoutNode.decode("")).append("\n");
        b.append(TagValue.decode("")).append(this.getLength()).append("\n");
        for (int i = 0; i < this.length; i++) {
            Header3 v = this.items[this.offset + i];
            b.append(LayoutNode.decode("")).append(v.getFirstRow()).append("\n");
            b.append(TagValue.decode("")).append(v.getLastRow()).append("\n");
            b.append(LayoutNode.decode("")).append(v.getFirstColumn()).append("\n");
            b.append(TagValue.decode("")).append(v.getLastColumn()).append("\n");
        }
        b.append(LayoutNode.decode("")).append("\n");
        return b.toString();
    }

    @Override
    public int getSize() {
        return EntryList.sizeOf(length);
    }

    /**
     * index is relative to the window; the caller must keep it below length, since Java checks
     * only the array bounds.
     */
    public Header3 get(int index) {
        return this.items[this.offset + index];
    }

    /**
     * The array is kept as given, so later changes to it show through; offset plus length must
     * stay within it.
     */
    public HeaderArray(Header3[] items, int offset, int length) {
        this.items = items;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object clone() {
        int size = this.length;
        Header3[] items = new Header3[size];
        for (int i = 0; i < items.length; i++) {
            // Only the length slots of the window are taken, so the clone neither starts at an
            // offset nor holds the rest of the old array.
            items[i] = this.items[this.offset + i].copy();
        }
        return new HeaderArray(items, 0, size);
    }

    @Override
    public short getType() {
        return HeaderArray.TYPE_CODE;
    }

    private final int offset;
    private Header3[] items;
    private final int length;
    public static final short TYPE_CODE = 229;
}
