/*
 * Converts between raw bytes and run-length packets. A header of 0 to 127 is followed by header+1
 * literal bytes; a header of -127 to -1 is followed by one byte repeated 1-header times. The
 * decoder stops once it has produced at least the requested size. The encoder codes any run of two
 * or more bytes at the current position as a run, and folds short runs found ahead into literals.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Encodes and decodes PackBits run-length data.
 * <p>
 * The encoder looks ahead and folds runs shorter than three bytes into the
 * surrounding literal data.
 */
public class PackBitsCodec {

    /**
     * Returns the index where the first pair of equal neighbours starts at or after pOffset, or -1
     * if there is none: [1,2,3,3] from 0 gives 2.
     */
    private int findRunEnd(byte[] pSource, int pOffset) {
        if (pOffset >= pSource.length) return -1;

        byte b = pSource[pOffset];
        for (int i = pOffset + 1; i < pSource.length; i++) {
            byte c = pSource[i];
            if (c == b) return i - 1;
            else b = c;
        }
        return -1;
    }

    public byte[] unpackBits(byte[] pSource, int pSize) throws DecodeException2, IOException {
        int count = 0;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();

        // Output grows a whole packet at a time, so it can exceed pSize when the last packet
        // crosses that limit.
        for (int inOff = 0; count < pSize; ) {
            // Running out of input before pSize bytes raises DecodeException2; a packet cut short
            // mid-way raises ArrayIndexOutOfBoundsException instead.
            if (inOff >= pSource.length)
                throw new DecodeException2(PixelizeOp.I("") + inOff + WeakWeakMap.I("") + count + PixelizeOp.I("") + pSize);

            // The signed byte selects the packet type: 3 means four literals, -2 means three
            // copies of the next byte.
            int header = pSource[inOff++];
            if (header >= 0 && header <= 127) {
                // Literal
                int literals = 1 + header;
                count += literals;

                for (int ii = 0; ii < literals; ii++) {
                    buf.write(pSource[inOff++]);
                }
            } else if (header >= -127 && header <= -1) {
                // Run
                int b = pSource[inOff++];
                int run = -header + 1;
                count += run;

                for (int ii = 0; ii < run; ii++) {
                    buf.write(b);
                }
            } else if (header == -128) {
                throw new DecodeException2(WeakWeakMap.I("") + header);
            }
        }

        return buf.toByteArray();
    }

    public byte[] packBits(byte[] pSource) throws IOException {
        TG buf = new TG((int) (2 * pSource.length)); // Initial capacity: twice the input length
        int i = 0;
        int iterations = 0;

        while (i < pSource.length) {
            iterations++;

            // Find run-length
            int runEnd = findRunEnd(pSource, i);

            // A run of two or more bytes starts right here: at most 128 copies are taken, and the
            // rest is handled by the next pass.
            if (runEnd == i) {
                // We have a run, to the end...
                int runLength = runLengthAt(pSource, runEnd);
                int writeLength = Math.min(runLength, 128);

                buf.write(-(writeLength - 1));
                buf.write(pSource[i]);

                i += writeLength;
                continue;
            }

            int litLength = runEnd - i;

            // Look ahead... If the next sequence is a short run, write it
            if (runEnd > 0) {
                int runLength = runLengthAt(pSource, runEnd);
                if (runLength < 3) {
                    int nextRunEnd = findRunEnd(pSource, i + litLength + runLength);

                    if (nextRunEnd != i + litLength + runLength) {
                        // We will put this run into the buffer with literal data
                        runEnd = nextRunEnd;

                        litLength = runEnd - i;
                    }
                }
            }

            // No run lies ahead, including after the lookahead, so the literal runs to the end of
            // the input.
            if (runEnd < 0) {
                // We're reaching the end of the buffer
                litLength = pSource.length - i;
            }

            // Literals longer than 128 bytes are split; the next pass rescans from where this one
            // stopped.
            int writeLength = Math.min(litLength, 128);
            buf.write(writeLength - 1);

            for (int j = 0; j < writeLength; j++) {
                buf.write(pSource[i++]);
            }
        }

        return buf.toByteArrayData();
    }

    /**
     * Counts equal bytes from pOffset onward, at least 1; pOffset must lie inside the array.
     */
    private int runLengthAt(byte[] pSource, int pOffset) {
        byte b = pSource[pOffset];
        int i = pOffset + 1;

        while (i < pSource.length && pSource[i] == b) {
            i++;
        }

        return i - pOffset;
    }

    /**
     * Returns a string of the same length in which characters, counted backward from the last, are
     * XORed alternately with szarlotka and sdneps; a non-String argument raises
     * ClassCastException.
     */
    public static String unscrambleString(Object tcnst) {
        int schab = (4 << 3) ^ 5;
        char[] buf = new char[((String) tcnst).length()];
        int sdneps = (1 << 3) ^ 5;
        int polki;
        int ciecha = polki = buf.length - 1;
        int szarlotka = ((2 ^ 5) << 3) ^ 2;

        for (; ciecha >= 0; ciecha = polki) {
            buf[polki] = (char) ((((String) tcnst).charAt(polki--)) ^ szarlotka);
            if (polki >= 0) buf[polki] = (char) ((((String) tcnst).charAt(polki--)) ^ sdneps);
            else break;
        }

        return new String(buf);
    }
}
