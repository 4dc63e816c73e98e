/*
 * Decodes symbols from an image stream with a 4096-entry lookup table indexed by 12 bits.
 * readTable fills the table's code lengths and symbol values. decodeSymbol keeps leftover bits in
 * an int buffer between calls, peeks the next bitCount bits and, when useTable is set, consumes
 * only the matched code's length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Reads bits from a stream and decodes symbols through a lookup table.
 */
public class HuffmanDecoder {

    private static final String className = HuffmanDecoder.class.getName();
    private static final LoggerWrapper log = LoggerWrapper.getLogger(className);


    private final int[] lengths;
    private final byte[] values;

    private int bitBuffer = 0;
    private int bitsAvailable = 0;
    private boolean eof = false;

    public HuffmanDecoder() {
        lengths = new int[0x1000];
        values = new byte[0x1000];
    }

    public int decodeSymbol(@Nonnegative int bitCount, boolean useTable, @Nonnull ImageReaderStream iis, boolean nop) throws IOException {
        if((bitCount == 0) || (bitsAvailable < 0)) {
            return 0;
        }

        int nextByte;

        // Fill the bit buffer until enough bits are available, stopping at a marker if requested
        while (!eof && (bitsAvailable < bitCount)) {
            nextByte = iis.read();
            // With nop set, an 0xFF byte followed by a zero byte is kept as data and the zero is
            // consumed. An 0xFF followed by any other byte sets eof, which stops all later
            // filling.
            if (nextByte == -1 || (eof = nop && (nextByte == 255 && iis.read() != 0))) {
                break;
            }

            bitBuffer = (bitBuffer << 8) | nextByte;
            bitsAvailable += 8;
        }

        // Takes the oldest bitCount valid bits. For example, with 16 bits available and bitCount
        // 12, the left shift by 16 and the unsigned right shift by 20 leave the top 12.
        int symbol = (bitBuffer << (32 - bitsAvailable)) >>> (32 - bitCount);

        if (useTable) {
            bitsAvailable -= lengths[symbol];
            // mask to an unsigned value
            symbol = values[symbol] & 0xff;
        }
        else {
            bitsAvailable -= bitCount;
        }

        assert(bitsAvailable >= 0);

        return symbol;
    }

    public void readTable(@Nonnull DataInputStream in) throws IOException {
        short[] LOCs = new short[13];
        short[] codes = new short[13];

        for (int i = 0; i < 13; i++) {
            LOCs[i] = in.readShort();
        }

        for (int i = 0; i < 13; i++) {
            codes[i] = in.readByte();
        }

        for (int i = 0; i < 13; i++) {
            if (LOCs[i] < 0 || LOCs[i] >= lengths.length || codes[i] < 0) {
                throw new IOException("Invalid Huffman table entry " + i + ": location " + LOCs[i] + ", length " + codes[i]);
            }
        }

        for (int i = 0; i < 13; i++) {
            // A code of length n fills 4096 >> n consecutive slots from its location. For example,
            // length 3 covers 512 indices.
            for (int p = LOCs[i]; p <= ((LOCs[i] + (lengths.length >> codes[i]) - 1) & (lengths.length - 1)); p++) {
                lengths[p] = codes[i];
                values[p] = (byte) i;
            }
        }
    }
}
