// The LZW decompressor of TIFF image data; also a stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AsciiLabelB {
    private final int initialCodeSize;
    private final int byteOrder;
    private byte[][] table;
    private int tableSize;
    private int codeSize;
    private int bitBuffer;
    private int bitCount;

    /** Codes start at initialCodeSize + 1 bits; 'M' reads them most significant bit first. */
    public AsciiLabelB(int initialCodeSize, int byteOrder) {
        this.initialCodeSize = initialCodeSize;
        this.byteOrder = byteOrder;
    }

    // empties the table down to the single bytes and the clear and end codes
    public void init() {
        // 4096 slots cover every 12-bit code.
        table = new byte[1 << 12][];
        for (int i = 0; i < 1 << initialCodeSize; i++) {
            table[i] = new byte[] {(byte) i};
        }
        // Skips the clear and end codes: with 8-bit symbols, clear is 256, end is 257, and new
        // entries start at 258 with 9-bit codes.
        tableSize = (1 << initialCodeSize) + 2;
        codeSize = initialCodeSize + 1;
    }

    public byte[] decode(InputStream in, int expectedSize) throws IOException {
        int clear = 1 << initialCodeSize;
        ByteArrayOutputStream out = new ByteArrayOutputStream(expectedSize);
        byte[] previous = null;
        int code;
        // Stops at the expected size, at the end of input or at the end code; the last entry is
        // written whole, so the output can exceed expectedSize.
        while (out.size() < expectedSize && (code = readCode(in)) >= 0 && code != clear + 1) {
            if (code == clear) {
                init();
                previous = null;
                continue;
            }
            byte[] entry;
            // Until init runs or a clear code arrives, tableSize is 0, so a first ordinary code
            // throws IOException.
            if (code < tableSize && table[code] != null) {
                entry = table[code];
            } else if (previous != null && code == tableSize) {
                // This handles the code that is not yet in the table: a previous entry ab yields
                // aba.
                entry = append(previous, previous[0]);
            } else {
                throw new IOException(String.valueOf(code));
            }
            out.write(entry);
            if (previous != null && tableSize < table.length) {
                table[tableSize++] = append(previous, entry[0]);
                // TIFF widens the codes one entry early
                int limit = (1 << codeSize) - (byteOrder == 'M' ? 1 : 0);
                if (tableSize >= limit && codeSize < 12) {
                    codeSize++;
                }
            }
            previous = entry;
        }
        return out.toByteArray();
    }

    private int readCode(InputStream in) throws IOException {
        while (bitCount < codeSize) {
            int b = in.read();
            // End of input returns -1 even when fewer than codeSize bits are left in the buffer.
            if (b < 0) {
                return -1;
            }
            // 'M' shifts the held bits up and adds each new byte below them; the other order
            // stacks each new byte above the held bits.
            bitBuffer = byteOrder == 'M' ? bitBuffer << 8 | b : bitBuffer | b << bitCount;
            bitCount += 8;
        }
        int mask = (1 << codeSize) - 1;
        int code;
        if (byteOrder == 'M') {
            code = bitBuffer >> (bitCount - codeSize) & mask;
        } else {
            code = bitBuffer & mask;
            bitBuffer >>>= codeSize;
        }
        bitCount -= codeSize;
        // For 'M' this clears the consumed high bits; for the other order the mask is all ones and
        // nothing changes, because the shift has already dropped those bits.
        bitBuffer &= (1 << bitCount) - 1 | (byteOrder == 'M' ? 0 : -1);
        return code;
    }

    private static byte[] append(byte[] bytes, byte last) {
        byte[] result = java.util.Arrays.copyOf(bytes, bytes.length + 1);
        result[bytes.length] = last;
        return result;
    }

    public static String decode(Object s) {
        // Returns the argument cast to String; text below does the same.
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
