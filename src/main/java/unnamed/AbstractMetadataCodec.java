/*
 * A base parser that reads unsigned bytes, two-, three- and four-byte integers and byte runs from
 * streams or arrays, in the byte order held by the instance. When a stream ends early, a read
 * fails with an IOException carrying the caller's message; array range and header checks fail with
 * MetadataException2. checkByteOrder takes the order from a file's opening bytes, so it must run
 * before the multi-byte reads that depend on it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the metadata parsers: reads fields from a stream, telling what it reads when verbose.
 */
public class AbstractMetadataCodec {
    private boolean verbose;
    // 'I' (73): least significant byte first; 'M' (77): most significant byte first
    private int byteOrder;

    public AbstractMetadataCodec() {
        // Big-endian ('M') unless a byte order is given or set later.
        this('M');
    }

    public AbstractMetadataCodec(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void setByteOrder(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setFlag(boolean verbose) {
        this.verbose = verbose;
    }

    /** Reads one unsigned byte; the message tells why the stream ended too early. */
    public int readField(String name, InputStream in, String message) throws IOException {
        int value = in.read();
        if (value < 0) {
            // InputStream.read returns -1 at the end of the stream, and that becomes the failure
            // here.
            throw new IOException(message);
        }
        return value;
    }

    /** Reads a four-byte int in the parser's byte order; the message tells why the stream ended too early. */
    public int readIntField(String name, InputStream in, String message) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readField(name, in, message);
            // For the bytes 01 02 03 04, order 'I' gives 0x04030201 and any other order gives
            // 0x01020304.
            value = byteOrder == 'I' ? value | b << 8 * i : value << 8 | b;
        }
        return value;
    }

    /** Reads a two-byte unsigned value in the parser's byte order; the message tells why the stream ended too early. */
    public int readEntryIndex(String name, InputStream in, String message) throws IOException {
        int first = readField(name, in, message);
        int second = readField(name, in, message);
        // For the bytes 12 34, order 'I' gives 0x3412 and any other order gives 0x1234.
        return byteOrder == 'I' ? second << 8 | first : first << 8 | second;
    }

    /** Reads length bytes; the message tells why the stream ended too early. */
    public byte[] readEntry(String name, int length, InputStream in, String message) throws IOException {
        // readNBytes stops early only at the end of the stream, so a short result means the data
        // ran out.
        byte[] bytes = in.readNBytes(length);
        if (bytes.length < length) {
            throw new IOException(message);
        }
        return bytes;
    }

    /** Reads the header and fails with the message unless it matches the expected bytes. */
    public void expectHeader(InputStream in, byte[] expected, String message) throws MetadataException2, IOException {
        for (byte b : expected) {
            // Masking turns the signed byte into 0..255. An end of stream (-1) never equals that,
            // so it fails the check too.
            if (in.read() != (0xFF & b)) {
                throw new MetadataException2(message);
            }
        }
    }

    /** The rest of the stream. */
    public byte[] readRemaining(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** A two-byte unsigned value from the start of the bytes, in the given byte order. */
    public int readUnsignedShort(String name, byte[] bytes, int byteOrder) {
        int b0 = 0xFF & bytes[0];
        int b1 = 0xFF & bytes[1];
        // Here any order other than 'M' reads least significant byte first. In contrast,
        // readIntField, readEntryIndex and read3Bytes read most significant byte first for any
        // order other than 'I'.
        return byteOrder == 'M' ? b0 << 8 | b1 : b1 << 8 | b0;
    }

    /** A two-byte unsigned value at the offset, in this codec's byte order. */
    public int readUnsignedShort(String name, int offset, byte[] bytes) {
        // Needs offset+1 within the array, otherwise indexing throws.
        return readUnsignedShort(name, new byte[] {bytes[offset], bytes[offset + 1]}, byteOrder);
    }

    /** Count bytes from the start; the name tells what is read. */
    public byte[] readBytes(String name, byte[] bytes, int start, int count) throws MetadataException2 {
        // A negative start or count, or a range past the array's end, fails with the name as the
        // message.
        if (start < 0 || count < 0 || start + count > bytes.length) {
            throw new MetadataException2(name);
        }
        byte[] result = new byte[count];
        System.arraycopy(bytes, start, result, 0, count);
        return result;
    }

    /** The value as two bytes in the given byte order. */
    public static byte[] encode(int value, int byteOrder) {
        // Only the low 16 bits are kept: 0x1234 gives {0x12, 0x34} for 'M' and {0x34, 0x12}
        // otherwise.
        return byteOrder == 'M' ? new byte[] {(byte) (value >> 8), (byte) value} : new byte[] {(byte) value, (byte) (value >> 8)};
    }

    public static boolean hasPrefix(byte[] bytes, byte[] prefix) {
        // A prefix longer than the bytes never matches.
        return bytes.length >= prefix.length && regionMatches(bytes, 0, prefix, 0, prefix.length);
    }

    public static boolean equalsBytes(byte[] a, byte[] b) {
        return a.length == b.length && regionMatches(a, 0, b, 0, a.length);
    }

    public static boolean regionMatches(byte[] a, int aStart, byte[] b, int bStart, int length) {
        // A region that runs past either array gives false instead of an index error.
        if (a.length < aStart + length || b.length < bStart + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aStart + i] != b[bStart + i]) {
                return false;
            }
        }
        return true;
    }

    public byte readByte(String name, InputStream in, String message) throws IOException {
        return (byte) readField(name, in, message);
    }

    /** Takes the byte order from the two bytes that open a file ('MM' or 'II'). */
    public void checkByteOrder(int first, int second) throws MetadataException2 {
        // Only "MM" or "II" is accepted. Anything else fails with both codes as numbers in the
        // message, such as 77/73.
        if (first != second || first != 'M' && first != 'I') {
            throw new MetadataException2(first + "/" + second);
        }
        setByteOrder(first);
    }

    /** A two-byte unsigned value in this codec's byte order. */
    public int readUnsignedShort(String name, InputStream in, String message) throws IOException {
        return readUnsignedShort(name, readEntry(name, 2, in, message), byteOrder);
    }

    /** A four-byte value in this codec's byte order. */
    public int readInt(String name, InputStream in, String message) throws IOException {
        return readIntValue(name, readEntry(name, 4, in, message));
    }

    /** The first four bytes as a value in this codec's byte order. */
    public int readIntValue(String name, byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Order 'M' takes the bytes in the order 0..3; any other order takes them 3..0, so 01
            // 02 03 04 read with 'I' gives 0x04030201.
            value = value << 8 | 0xFF & bytes[byteOrder == 'M' ? i : 3 - i];
        }
        return value;
    }

    /** Reads a three-byte value in the parser's byte order; the message tells why the stream ended too early. */
    public int read3Bytes(String name, InputStream in, String message) throws IOException {
        int value = 0;
        for (int i = 0; i < 3; i++) {
            int b = readField(name, in, message);
            // Three bytes never reach the sign bit, so the result is always between 0 and
            // 0xFFFFFF.
            value = byteOrder == 'I' ? value | b << 8 * i : value << 8 | b;
        }
        return value;
    }

    public void skipBytes(InputStream in, int count, String message) throws IOException {
        for (long left = count; left > 0; ) {
            long skipped = in.skip(left);
            // skip may return 0 before the stream ends; that is treated as a failure rather than
            // retried. A count of zero or less skips nothing.
            if (skipped <= 0) {
                throw new IOException(message);
            }
            left -= skipped;
        }
    }
}
