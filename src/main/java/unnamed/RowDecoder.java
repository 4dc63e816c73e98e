/*
 * Reads a lossless JPEG in two phases: readHeader parses the Huffman tables, frame size and scan
 * parameters from an ImageInputStream, then readRow is called once per row, getHeight times, with
 * an ImageReaderStream positioned at the entropy-coded data. State persists between calls: the bit
 * buffer in bits and bitCount, and the two row arrays, where previous feeds the predictors of the
 * next row. readRow recycles its arrays, so with pointTransform 0 a returned row stays intact
 * through the next call and is overwritten during the call after that.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Decoder of a lossless (process 14, SOF3) JPEG frame, one row at a time: the
 * rows hand back the samples of all components, interleaved.
 */
public class RowDecoder {
    /**
     * Tables by id 0..3: counts[id][len] is the number of codes of length len (1..16), and
     * symbols[id] lists their values in code order.
     */
    private final int[][] counts = new int[4][];
    private final int[][] symbols = new int[4][];
    private int precision;
    private int frameWidth;
    private int frameHeight;
    private int components;
    /**
     * The Huffman table id for each scan component, in scan order.
     */
    private int[] tables;
    private int predictor;
    private int pointTransform;
    private short[] previous;
    private short[] current;
    /**
     * bits holds the last byte fetched, and bitCount is how many of its low bits are still unread.
     */
    private int bits;
    private int bitCount;
    private ImageInputStream in;

    /** Reads the markers up to the start of the scan. */
    public void readHeader(ImageInputStream in) throws IOException {
        this.in = in;
        for (;;) {
            int marker = nextMarker(in);
            // SOI has no length field, so the loop moves straight on to the next marker.
            if (marker == 0xD8) {
                continue;
            }
            // The length field counts its own two bytes, so length is the payload size and end is
            // where the segment stops.
            int length = in.readUnsignedShort() - 2;
            long end = in.getStreamPosition() + length;
            if (marker == 0xC4) {
                // One DHT segment can define several tables; reading goes on until the segment
                // ends.
                while (in.getStreamPosition() < end) {
                    // Only the low two bits of the table byte are kept, which drops the table
                    // class and limits ids to 0..3; a later table with the same id replaces the
                    // earlier one.
                    int id = in.readUnsignedByte() & 3;
                    int[] n = new int[17];
                    int total = 0;
                    for (int i = 1; i <= 16; i++) {
                        n[i] = in.readUnsignedByte();
                        total += n[i];
                    }
                    int[] s = new int[total];
                    for (int i = 0; i < total; i++) {
                        s[i] = in.readUnsignedByte();
                    }
                    counts[id] = n;
                    symbols[id] = s;
                }
            } else if (marker == 0xC3) {
                // Precision, height, width and component count; the component specifications after
                // them are skipped by the seek to end.
                precision = in.readUnsignedByte();
                frameHeight = in.readUnsignedShort();
                frameWidth = in.readUnsignedShort();
                components = in.readUnsignedByte();
            } else if (marker == 0xDA) {
                int n = in.readUnsignedByte();
                tables = new int[n];
                for (int i = 0; i < n; i++) {
                    // Each scan component is an id byte, which is skipped, and a table byte whose
                    // high nibble selects the DC table.
                    in.readUnsignedByte();
                    tables[i] = (in.readUnsignedByte() >> 4) & 3;
                }
                // The predictor is Ss; Se is skipped, and the low nibble of the last byte is the
                // point transform Al.
                predictor = in.readUnsignedByte();
                in.readUnsignedByte();
                pointTransform = in.readUnsignedByte() & 15;
                // Reading the scan header ends the loop with the stream at the first entropy-coded
                // byte.
                in.seek(end);
                break;
            }
            // Every other segment, such as APPn, DQT or a comment, is skipped whole by its length.
            in.seek(end);
        }
        // Reset for each image: there is no previous row yet, the row holds one slot per component
        // per column (width 100 with 3 components gives 300), and the empty bit buffer makes the
        // first readBit fetch a new byte.
        previous = null;
        current = new short[frameWidth * components];
        bits = 0;
        bitCount = 0;
    }

    /** Rows in the frame. */
    public int getHeight() {
        return frameHeight;
    }

    private static int nextMarker(ImageInputStream in) throws IOException {
        int b;
        // Skips to an 0xFF and then past any fill 0xFF bytes; a following 0x00 is a stuffed zero
        // rather than a marker, so the search starts again, and end of stream stops it with
        // EOFException.
        do {
            while ((b = in.readUnsignedByte()) != 0xFF) {
            }
            while ((b = in.readUnsignedByte()) == 0xFF) {
            }
        } while (b == 0);
        return b;
    }

    private int readBit(ImageReaderStream iis) throws IOException {
        // A new byte is fetched only once all eight bits of the previous one are used.
        if (bitCount == 0) {
            int b = iis.read();
            // Only when isFlushing() is true is the byte after an 0xFF checked: a stuffed 0x00 is
            // consumed, while any other value makes the stream step back onto the 0xFF, so the
            // same check repeats on every later fetch.
            if (b == 0xFF && iis.isFlushing()) {
                long at = iis.getStreamPosition();
                if (iis.read() != 0) {
                    iis.seek(at - 1);   // a marker: the data ended, the rest reads as zero bits
                    b = 0;
                }
            }
            // A negative read() at end of data also yields zero bits.
            bits = b < 0 ? 0 : b;
            bitCount = 8;
        }
        bitCount--;
        // Bits come out most significant first: right after a fetch, bitCount 7 selects bit 7.
        return (bits >> bitCount) & 1;
    }

    private int readBits(ImageReaderStream iis, int n) throws IOException {
        // Builds an n-bit value most significant bit first: bits 1, 0, 1 give 5, and n = 0 gives
        // 0.
        int v = 0;
        for (int i = 0; i < n; i++) {
            v = (v << 1) | readBit(iis);
        }
        return v;
    }

    // canonical Huffman code: codes of each length follow the last one of the shorter length
    private int decodeLength(ImageReaderStream iis, int table) throws IOException {
        int[] n = counts[table];
        // code collects the bits read so far, first is the smallest code of the current length,
        // and index counts the symbols of all shorter lengths.
        int code = 0;
        int first = 0;
        int index = 0;
        for (int len = 1; len <= 16; len++) {
            code = (code << 1) | readBit(iis);
            // With n[1] = 0 and n[2] = 2, the bits 0 then 1 give code 1 at length 2 with first 0,
            // so the symbol at index 1 is returned.
            if (code - first < n[len]) {
                return symbols[table][index + code - first];
            }
            index += n[len];
            first = (first + n[len]) << 1;
        }
        // If no code matches within 16 bits, the method throws with the collected bits as the
        // message.
        throw new IOException(Integer.toString(code));
    }

    private int readDifference(ImageReaderStream iis, int table) throws IOException {
        // The decoded symbol is the bit length of the difference that follows.
        int length = decodeLength(iis, table);
        if (length == 0) {
            return 0;
        }
        // Length 16 reads no further bits and always means 32768.
        if (length == 16) {
            return 32768;
        }
        int v = readBits(iis, length);
        // A leading 0 bit marks a negative value: at length 3, bits 010 = 2 are below 4 and give 2
        // - 8 + 1 = -5, while bits 110 stay 6.
        return v < (1 << (length - 1)) ? v - (1 << length) + 1 : v;
    }

    /** Decodes the next row: {@code width x components} samples. */
    public short[] readRow(ImageReaderStream iis) throws IOException {
        short[] row = current;
        int nc = components;
        for (int x = 0; x < frameWidth; x++) {
            for (int c = 0; c < nc; c++) {
                // Samples are interleaved, so column x, component c sits at x * nc + c.
                int i = x * nc + c;
                int prediction;
                if (previous == null) {
                    // On the first row, column 0 predicts the midpoint 1 << (P - Pt - 1), which is
                    // 128 for precision 8 and Pt 0; later columns predict their left neighbour.
                    prediction = x == 0 ? 1 << (precision - pointTransform - 1) : row[i - nc] & 0xFFFF;
                } else if (x == 0) {
                    // Later rows start each line from the sample directly above.
                    prediction = previous[i] & 0xFFFF;
                } else {
                    int a = row[i - nc] & 0xFFFF;
                    int b = previous[i] & 0xFFFF;
                    int d = previous[i - nc] & 0xFFFF;
                    // a is the left sample, b the one above, d the one above-left; selector 7 and
                    // any value not listed average a and b.
                    switch (predictor) {
                    case 1: prediction = a; break;
                    case 2: prediction = b; break;
                    case 3: prediction = d; break;
                    // With a = 10, b = 12 and d = 9 the prediction is 13.
                    case 4: prediction = a + b - d; break;
                    case 5: prediction = a + ((b - d) >> 1); break;
                    case 6: prediction = b + ((a - d) >> 1); break;
                    default: prediction = (a + b) >> 1;
                    }
                }
                // The cast keeps the low 16 bits and the & 0xFFFF reads treat samples as unsigned,
                // so the arithmetic wraps modulo 65536.
                row[i] = (short) (prediction + readDifference(iis, tables[c]));
            }
        }
        // Swaps the buffers: the decoded row becomes previous for the next call and the older
        // array becomes the next target; the first row gets a new array because no older one
        // exists yet.
        current = previous == null ? new short[row.length] : previous;
        previous = row;
        if (pointTransform == 0) {
            return row;
        }
        // Shifting into a new array leaves previous with the unshifted values the predictors need;
        // Pt 2 turns 5 into 20.
        short[] out = new short[row.length];
        for (int i = 0; i < row.length; i++) {
            out[i] = (short) (row[i] << pointTransform);
        }
        return out;
    }
}
