/*
 * Consumes a byte stream laid out as records, each a two-byte type code and a two-byte length
 * followed by its data. readHeader must run at each record start: it loads the type and resets the
 * count that every byte read then lowers. All multi-byte reads are built from readUnsignedByte, so
 * they all keep that count. hasNextRecord peeks one byte and pushes it back, so the next header
 * read still sees it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UncheckedIOException;

/**
 * Reads little-endian values from a stream of records.
 */
public class DataInput implements DataSource {
    private final PushbackInputStream in;
    private int recordType;
    /**
     * This count drops with each byte read; none of the reads here stops at zero.
     */
    private int remaining;
    private int recordLength;

    public DataInput(InputStream in) {
        this.in = new PushbackInputStream(in);
    }

    /** Tells whether another record follows. */
    public boolean hasNextRecord() {
        try {
            // The byte is pushed back after reading, so the peek doesn't use up header data.
            int next = in.read();
            if (next < 0) {
                return false;
            }
            in.unread(next);
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the type code and data length of the next record. */
    public void readHeader() {
        recordType = readUnsignedShort();
        // Both header reads go through readUnsignedByte and lower the old count, so remaining is
        // reset only after them.
        remaining = recordLength = readUnsignedShort();
    }

    public int getRecordType() {
        return recordType;
    }

    /** The data length of the current record. */
    public int getRecordLength() {
        return recordLength;
    }

    /** The bytes of the current record not read yet. */
    public int remaining() {
        return remaining;
    }

    public int readUnsignedByte() {
        try {
            int value = in.read();
            if (value < 0) {
                // End of stream is raised unchecked, wrapping an EOFException, like every other
                // I/O failure here.
                throw new UncheckedIOException(new java.io.EOFException());
            }
            remaining--;
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the bytes of the current record that are left. */
    public byte[] readRemainder() {
        // Math.max turns a count already below zero into an empty array.
        byte[] data = new byte[Math.max(remaining, 0)];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) readUnsignedByte();
        }
        return data;
    }

    public byte readByte() {
        return (byte) readUnsignedByte();
    }

    public short readShort() {
        // The first byte is the low one; for example, bytes 0x34 then 0x12 give 0x1234.
        return (short) (readUnsignedByte() | readUnsignedByte() << 8);
    }

    public int readUnsignedShort() {
        // Masking maps the signed short to 0..65535, so bytes 0xFF, 0xFF give 65535 rather than
        // -1.
        return readShort() & 0xFFFF;
    }

    public int readInt() {
        // The low half comes first, and an unsigned low half can't sign-extend into the high one.
        return readUnsignedShort() | readUnsignedShort() << 16;
    }

    /**
     * Counts what is left of the current record, not of the stream.
     */
    public int available() {
        return remaining();
    }

    public int readUByte() {
        return readUnsignedByte();
    }

    public int readUShort() {
        return readUnsignedShort();
    }

    public long readLong() {
        // Masking the first int keeps its sign bit out of the upper word.
        return (readInt() & 0xFFFFFFFFL) | (long) readInt() << 32;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buffer) {
        readFully(buffer, 0, buffer.length);
    }

    public void readFully(byte[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = readByte();
        }
    }
}
