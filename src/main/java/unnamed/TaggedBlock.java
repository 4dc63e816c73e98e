/*
 * Parses and writes a block made of an 8-byte header, a 16-byte iv, one flags byte and a data
 * payload. parse reads the header length, copies the iv, flags and data that follow, and returns
 * the bytes consumed. write emits options, record id and length little-endian, then the same
 * fields, notifying the BlockVisitor before and after. The header's length field counts everything
 * after the header.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A tagged block holding a 16-byte iv, a flags byte and a data payload.
 *
 */
public class TaggedBlock extends RawAttribute {
    public static final short TAG_A = -0xFE2;

    public static final short TAG_B = -0xFE1;

    public static final short TAG_C = -0xFE3;

    /**
     * The header is options (2 bytes), record id (2) and body length (4), as write lays it out.
     */
    private static final int SIZE_HEADER = 8;

    /**
     * Flags start at -1 (0xFF) until parse or setFlags replaces them.
     */
    private byte flags = -1;
    private byte[] iv;

    public void setFlags(final byte flags) {
        this.flags = flags;
    }

    public void setIv(final byte[] iv) {
        this.iv = iv;
    }

    /**
     * Parse a TaggedBlock from payload at specified offset.
     */
    @Override
    public int parse(final byte[] payload,
                     final int fromOffset,
                     final ByteParser parser) {
        final int len = readHeader(payload, fromOffset);

        int idx = fromOffset + SIZE_HEADER;
        // The iv and flags are copied before the length check, so a payload too short for them
        // throws an index exception rather than the message below.
        iv = new byte[16];
        System.arraycopy(payload, idx, iv, 0, iv.length);
        idx += iv.length;

        flags = payload[idx];
        idx++;

        // len must cover the iv and flags (17 bytes), and the rest must fit in the payload; for
        // example, len 20 leaves 3 data bytes.
        if (len < 17 || len - 17 > payload.length - idx) {
            throw new IllegalArgumentException("Block length " + len + " does not fit the payload");
        }
        data = new byte[len - 17];
        System.arraycopy(payload, idx, data, 0, data.length);
        // Returns the bytes consumed including the header: len 20 gives 28.
        return len + SIZE_HEADER;
    }

    public byte getFlags() {
        return flags;
    }

    /**
     * Gets the size of this block in a payload.
     */
    @Override
    public int getSerializedLength() {
        return 25 + data.length;  // 8 (block hdr) + 16 (iv) + 1 (flags) + n (data) = 25 + 'n'
    }

    /**
     * Return a string representation of this block.
     */
    @Override
    public String toString() {
        final String ls = System.getProperty(KeyCodec.decodeString(""));
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        String asciiData = null;

        // A dump failure is shown as the exception text instead of failing toString.
        try {
            NumberFormatter.dump(data, 0L, bOut, 0);
            asciiData = bOut.toString();
        } catch(Exception e) {
            asciiData = e.toString();
        }

        return getClass().getName() + SeparatorB.decodeString("") + ls
            + KeyCodec.decodeString("") + NumberFormatter.format(getRecordId())
            + ls + SeparatorB.decodeString("") + NumberFormatter.format(getOptions())
            + ls + KeyCodec.decodeString("") + NumberFormatter.formatBytes(iv)
            + ls + SeparatorB.decodeString("") + NumberFormatter.formatByte(flags)
            + ls + KeyCodec.decodeString("")
            + ls + asciiData;
    }

    /**
     * Public entry point for blockwrite
     *
     * @param pos
     * @param payload
     * @return number of bytes written
     */
    @Override
    public int write(final int pos,
                     final byte[] payload,
                     final BlockVisitor bui) {
        // The visitor sees the start position before any bytes are written.
        bui.handle(pos, getRecordId(), this);

        int i = pos;

        ByteConverter.writeShort(payload, i, getOptions());
        i += 2;

        ByteConverter.writeShort(payload, i, getRecordId());
        i += 2;

        // The length field excludes the header: 3 data bytes give 28 - 8 = 20, the same len that
        // parse expects.
        ByteConverter.writeIntAt(payload, i, getSerializedLength() - SIZE_HEADER);
        i += 4;

        System.arraycopy(iv, 0, payload, i, 16);
        i += 16;

        payload[i] = flags;
        i++;

        // payload needs getSerializedLength bytes free from pos; a shorter array makes these
        // copies throw.
        System.arraycopy(data, 0, payload, i, data.length);

        // After writing, the visitor gets the end position and the block's total size.
        bui.handle(pos + getSerializedLength(), getRecordId(), getSerializedLength(), this);

        // Equals getSerializedLength, the full block size including the header.
        return data.length + 25; // 8 header + 16 iv + 1 flags + n data.
    }

    public byte[] getIv() {
        return iv;
    }
}
