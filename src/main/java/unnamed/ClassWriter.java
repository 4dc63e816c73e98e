/*
 * Collects little-endian data into a list of record bodies, each paired with a type code. The
 * first body uses the constructor's code and every later one the continue code 0x003C. Each
 * numeric write first checks that the value still fits the current body and otherwise starts a new
 * one, so numbers are never split across records, although byte arrays are split byte by byte.
 * getTotalSize and copyTo then lay the records out with four-byte headers; copyTo needs
 * getTotalSize bytes free from its offset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a record whose data may run over into continue records: a record holds at most 8224 bytes of
 * data, and a string split between two records starts again with its one- or two-byte flag.
 */
public final class ClassWriter implements DataWriter {
    private static final int MAX_DATA = 8224;
    private static final int CONTINUE = 0x003C;

    /**
     * Parallel lists: the code at index i belongs to the body at index i.
     */
    private final List<Integer> codes = new ArrayList<Integer>();
    private final List<ByteArrayOutputStream> records = new ArrayList<ByteArrayOutputStream>();
    private ByteArrayOutputStream current;

    public ClassWriter(int typeCode) {
        start(typeCode);
    }

    private void start(int typeCode) {
        current = new ByteArrayOutputStream();
        codes.add(typeCode);
        records.add(current);
    }

    /** Ends the current record; what follows goes into a continue record. */
    public void writePadding() {
        start(CONTINUE);
    }

    /**
     * E.g. with 8222 bytes in the record, writeInt would reach 8226, so the whole int goes into a
     * new continue record.
     */
    private void ensure(int size) {
        if (current.size() + size > MAX_DATA) {
            writePadding();
        }
    }

    private void put(long value, int size) {
        ensure(size);
        for (int i = 0; i < size; i++) {
            // Lowest byte first: writeShort(0x1234) writes 0x34 and then 0x12.
            current.write((int) (value >> (8 * i)));
        }
    }

    public void writeByte(int value) {
        put(value, 1);
    }

    public void writeShort(int value) {
        put(value, 2);
    }

    public void writeInt(int value) {
        put(value, 4);
    }

    public void writeLong(long value) {
        put(value, 8);
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            writeByte(buffer[offset + i]);
        }
    }

    /** Writes the flag (1: two bytes a character) and the characters of the text. */
    public void writeString(String text) {
        boolean unicode = StringCodec.needsUnicode(text);
        int flag = unicode ? 1 : 0;
        int width = unicode ? 2 : 1;
        // Keeps the flag together with the first character so a body does not end on a lone flag;
        // an empty text still writes its flag.
        ensure(1 + width);
        writeByte(flag);
        for (int i = 0; i < text.length(); i++) {
            if (current.size() + width > MAX_DATA) {
                writePadding();
                writeByte(flag);
            }
            put(text.charAt(i), width);
        }
    }

    /** Bytes of all records, headers included. */
    public int getTotalSize() {
        int size = 0;
        for (ByteArrayOutputStream record : records) {
            size += 4 + record.size();
        }
        return size;
    }

    /** Writes all records, each with its type code and length, at the offset. */
    public int copyTo(byte[] data, int offset) {
        int pos = offset;
        for (int i = 0; i < records.size(); i++) {
            byte[] bytes = records.get(i).toByteArray();
            int code = codes.get(i);
            // Each header is the type code and then the body length, both as two bytes, low byte
            // first.
            data[pos++] = (byte) code;
            data[pos++] = (byte) (code >> 8);
            data[pos++] = (byte) bytes.length;
            data[pos++] = (byte) (bytes.length >> 8);
            System.arraycopy(bytes, 0, data, pos, bytes.length);
            pos += bytes.length;
        }
        return pos - offset;
    }
}
