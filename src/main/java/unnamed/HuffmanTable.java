/*
 * Builds a canonical Huffman decoder from a DHT-style short array, and reads symbols and signed
 * differences from an ImageReaderStream one bit at a time. readBit works on the stream's own bit
 * offset, so each call leaves the stream positioned at the next unread bit. Other bit-level reads
 * on the same stream can therefore be mixed with these calls.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * A Huffman table in the JPEG DHT form (sixteen code counts by length, then the
 * symbols), read from the stream bit by bit, most significant bit first.
 */
public class HuffmanTable {
    /**
     * counts[len] is the number of codes of length len, for 1 to 16. Index 0 is never used, so a
     * length is its own index.
     */
    private final int[] counts = new int[17];
    private final int[] symbols;

    /**
     * table must hold 16 counts and then at least as many symbols as they add up to; otherwise the
     * copy throws ArrayIndexOutOfBoundsException.
     */
    private HuffmanTable(short[] table) {
        int total = 0;
        for (int i = 1; i <= 16; i++) {
            counts[i] = table[i - 1];
            total += counts[i];
        }
        symbols = new int[total];
        for (int i = 0; i < total; i++) {
            symbols[i] = table[16 + i];
        }
    }

    public static HuffmanTable fromTable(short[] table) {
        return new HuffmanTable(table);
    }

    // takes the next bit; with flushing set, the 0x00 after a 0xFF byte is stuffing and is passed over
    private static int readBit(ImageReaderStream in) throws IOException {
        final int offset = in.getBitOffset();
        final int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        // For bits 0 to 6 the position steps back, so the same byte is read again next time and
        // the bit offset moves on. After bit 7 the byte stays consumed.
        if (offset < 7) {
            in.seek(in.getStreamPosition() - 1);
            in.setBitOffset(offset + 1);
        } else if (b == 0xFF && in.isFlushing()) {
            final long next = in.getStreamPosition();
            // The byte after 0xFF is not the stuffing zero, so the position goes back and it is
            // read as data next.
            if (in.read() != 0) {
                in.seek(next);
            }
        }
        // Example: offset 2 and b = 0b10110000 give (b >> 5) & 1 = 1.
        return (b >> (7 - offset)) & 1;
    }

    /** Decodes the next symbol: the codes of each length follow the last one of the shorter length. */
    public int readSymbol(ImageReaderStream in) throws IOException {
        int code = 0;
        int first = 0;
        int index = 0;
        for (int len = 1; len <= 16; len++) {
            // Example with counts[1] = 0 and counts[2] = 2: at length 1 nothing matches and first
            // stays 0. At length 2 the codes 00 and 01 give symbols[0] and symbols[1]. Code 10
            // goes on to length 3 with first = 4 and index = 2.
            code = (code << 1) | readBit(in);
            if (code - first < counts[len]) {
                return symbols[index + code - first];
            }
            index += counts[len];
            first = (first + counts[len]) << 1;
        }
        // No code of up to 16 bits matched; the message is the bits that were read, in hex.
        throw new IOException(Integer.toHexString(code));
    }

    /** Reads a difference of {@code length} bits; a leading 0 bit makes it negative. */
    public int readValue(ImageReaderStream in, int length) throws IOException {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 1) | readBit(in);
        }
        // Example with length 3: bits 010 = 2 give 2 - 8 + 1 = -5, and bits 110 give 6. With
        // length 0 the shift count wraps to 31, so the result is 0.
        return (value & (1 << (length - 1))) == 0 ? value - (1 << length) + 1 : value;
    }

    @Override
    public String toString() {
        return Arrays.toString(Arrays.copyOfRange(counts, 1, 17)) + Arrays.toString(symbols);
    }
}
