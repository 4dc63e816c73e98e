/*
 * Writes a short count and then a length-prefixed body, adding up the bytes written through each
 * write method. If the target is a RegionSink, writes go straight to it and the length lands in a
 * 2-byte region reserved up front. Otherwise writes fill an 8224-byte array, and finish writes the
 * length and then copies that array to the target. finish must come after all writes; it clears
 * the delegate, so finish and getRemaining then throw IllegalStateException.
 */
package unnamed;

public final class BufferedOutput implements DataWriter {
    private final DataWriter countSink;
    private DataWriter delegate;
    private final DataWriter target;
    private final byte[] buffer;
    private int written;
    private static final int BUFFER_SIZE = 8224;

    public void write(final byte[] b) {
        this.delegate.write(b);
        this.written += b.length;
    }

    public void writeLong(final long i) {
        this.delegate.writeLong(i);
        this.written += 8;
    }

    /**
     * Capacity left out of 8224 bytes; after 100 bytes have been written this returns 8124.
     */
    public int getRemaining() {
        if (this.delegate == null) {
            throw new IllegalStateException(SurfaceTessellator.decodeXorString(""));
        }
        return 8224 - this.written;
    }

    public void finish() {
        if (this.delegate == null) {
            throw new IllegalStateException(ChunkedByteBuffer.decodeString(""));
        }
        this.countSink.writeShort(this.written);
        if (this.buffer != null) {
            this.target.write(this.buffer, 0, this.written);
            this.delegate = null;
        }
        else {
            this.delegate = null;
        }
    }

    public void write(final byte[] b, final int begin, final int end) {
        this.delegate.write(b, begin, end);
        // The third argument, not a computed difference, is what gets added to the running total.
        this.written += end;
    }

    public void writeDouble(final double d) {
        this.delegate.writeDouble(d);
        this.written += 8;
    }

    public int getOffset() {
        // The 4 covers the count short and the length short that precede the body.
        return 4 + this.written;
    }

    public void writeShort(final int i) {
        this.delegate.writeShort(i);
        this.written += 2;
    }

    public void writeInt(final int i) {
        this.delegate.writeInt(i);
        this.written += 4;
    }

    public void writeByte(final int i) {
        this.delegate.writeByte(i);
        ++this.written;
    }

    public BufferedOutput(final DataWriter target, final int count) {
        this.target = target;
        // The count is written at once, before any body bytes.
        target.writeShort(count);
        if (target instanceof RegionSink) {
            final RegionSink rs = (RegionSink)target;
            // Reserves two bytes now so that finish can fill in the body length after the body has
            // been written.
            this.countSink = rs.createRegion(2);
            this.buffer = null;
            this.delegate = target;
        }
        else {
            this.countSink = target;
            this.buffer = new byte[8224];
            this.delegate = new ByteArrayWriter(this.buffer, 0);
        }
    }
}
