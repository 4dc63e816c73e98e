// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

/**
 * A record of an eight-byte header (options, record id, length of the data) and its data.
 */
public abstract class BaseRecord implements Cloneable {
    /**
     * Returns its argument cast to String.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    /**
     * Returns its argument cast to String.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }

    /**
     * Filled by readHeader or by the setters; the low four bits of options mark a container.
     */
    private short options;
    private short recordId;

    public short getOptions() {
        return options;
    }

    public void setOptions(short options) {
        this.options = options;
    }

    public short getRecordId() {
        return recordId;
    }

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: subclass fields that hold references are shared with the original. The
            // class implements Cloneable, so the checked exception cannot actually arise.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isContainer() {
        // A container needs all four low bits of options set, e.g. 0x000F or 0x001F, but not
        // 0x0007.
        return (options & 0x000F) == 0x000F;
    }

    public java.util.List<BaseRecord> getChildRecords() {
        // Leaf records have no children; the returned empty list is immutable.
        return java.util.Collections.emptyList();
    }

    /** Reads the header at the offset; returns the length of the data after it. */
    protected int readHeader(byte[] data, int offset) {
        // Header layout: options in bytes 0–1, record id in bytes 2–3, data length in bytes 4–7,
        // with the byte order left to ByteConverter. For a record at offset 16 the data starts at
        // 24.
        options = ByteConverter.readShortAt(data, offset);
        recordId = ByteConverter.readShortAt(data, offset + 2);
        return ByteConverter.readIntAt(data, offset + 4);
    }

    /** Reads the record at the offset; returns the bytes read. */
    public abstract int parse(byte[] data, int offset, ByteParser parser);

    /** Writes the record at the offset; returns the bytes written. */
    public abstract int write(int offset, byte[] data, BlockVisitor visitor);

    public abstract int getSerializedLength();

    public abstract String getName();
}
