/*
 * Holds an eight-byte record of an int offset followed by two shorts, a length and flags. The
 * reading constructor and writeTo use the same field order.
 */
package unnamed;

public final class Header {

    public static final int SIZE = 8;
    private int length;
    private short flags;
    private int offset;

    public int getLength() {
        return length;
    }

    public void writeTo(DataWriter dataWriter) {
        dataWriter.writeInt(offset);
        dataWriter.writeShort(length);
        dataWriter.writeShort(flags);
    }

    /**
     * Flags stay 0 for a header built this way.
     */
    public Header(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public Header(DataInput input) {
        offset = input.readInt();
        length = input.readShort();
        flags = input.readShort();
    }

}
