package unnamed;

/*
 * Raw binary record: a tag, the data length and the data bytes.
 */

public final class BinaryBlob extends NameDefault{

    /** The tag ID. */
    private final int tag;

    /** The raw data. */
    private final byte[] data;

    /**
     * Reads {@code data} bytes from the source at its current position.
     */
    public BinaryBlob(final DataSource stream, final int TAG_ID, final int data) {
        this.tag = TAG_ID;
        byte[] imageBuffer = new byte[data];
        stream.readFully(imageBuffer);
        this.data = imageBuffer;
    }

    @Override public void writeTo(final DataWriter output) {
        output.writeShort(tag);
        output.writeShort(data.length);
        output.write(data);
    }

    /**
     * Returns the data length in bytes.
     * @return The data length in bytes
     */
    @Override public int getLength() {
        return data.length;
    }

    /**
     * Returns the record data as a {@code String}.
     */
    @Override public String toString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(this.getClass().getName()).append(BlobStrings.decode(""));
        buf.append(BlobLabels.decode("")).append(NumberFormatter.formatInt(tag));
        buf.append(BlobStrings.decode("")).append(data.length);
        buf.append(BlobLabels.decode("")).append(NumberFormatter.formatBytes(data));
        buf.append(BlobStrings.decode(""));
        return buf.toString();
    }

    @Override public Object clone() {
        return this;
    }

}
