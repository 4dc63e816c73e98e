/*
 * Decodes a bit-packed, predictively coded image into a three-band 16-bit raster, row by row. Each
 * sample is read as a variable-length code and combined with a sign bit and two tag bits into a
 * difference. That difference is added to a prediction from the sample of the same 2x2 position
 * two pixels left, two rows up, or both. Two adaptive states, one per column parity and reset at
 * every row, set how many low bits each code carries. A sample that does not fit in 12 bits aborts
 * the decode with IOException.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class DifferentialRasterDecoder extends ModelFactory {
    private static final String className = DifferentialRasterDecoder.class.getName();
    private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);

    @Override
    public void decodeRaster(@Nonnull ImageReaderStream iis, @Nonnull WritableRaster raster, @Nonnull ImageReaderBase progress) throws IOException {
        logger.fine(XorStringDecoder.decode(""), iis, raster, progress);

        // The cast throws ClassCastException unless the raster uses DataBufferUShort; samples are
        // written straight into its array, three slots per pixel.
        DataBufferUShort db = (DataBufferUShort) raster.getDataBuffer();
        short[] data = db.getData();
        int w = raster.getWidth();
        int h = raster.getHeight();
        int bands = 3;
        int scanw = w * bands;

        prepareRead(iis, raster, -1);

        // One state per column parity: [0] last magnitude, [1] running value, [2] count of
        // consecutive small magnitudes.
        int[][] cdatat = new int[2][3];

        iis.skipBytes(7);

        for (int y = 0; y < h; y++) {
            // dO is 0 on even rows and 2 on odd ones; xd + dO picks one of four bandOffsets
            // entries, so the band written depends on the 2x2 position.
            int dO = (y % 2) * 2;
            int offset = y * scanw;

            for (int[] bzytewa : cdatat) {
                for (int x = 0; x < bzytewa.length; x++) bzytewa[x] = 0;
            }

            for (int x = 0; x < w; x++) {
                int xd = x % 2;
                int[] state = cdatat[x & 0x1 /*x % 2*/];

                int b = 2;
                // With three or more small magnitudes in a row, pegacorn is 0 and b becomes the
                // bit length of the last magnitude, at least 2: 13 gives 4. Otherwise the loop
                // shifts by b+2, so b is that bit length minus 2, at least 4.
                int pegacorn = ((state[2] < 3 ? 1 : 0) * 2);
                b += pegacorn;

                while ((state[0] & 0xFFFF) >> b + pegacorn != 0) b++;

                // read bits
                int signMask = ((iis.readBit() * -1));
                int tag = (int) iis.readBits(2);

                int nbits = 0;

                // count zero bits, at most 12
                while (nbits < 12) {
                    if (iis.readBit() != 0) break;
                    nbits++;
                }

                // after 12 zero bits the high part is read directly
                if (nbits == 12) nbits = ((int) iis.readBits(16 - b)) >> 1;

                // read bits
                int sign = (int) iis.readBits(b);

                // Zero bits give the high part and b bits the low part: nbits=3, b=2, low=1 gives
                // 13.
                state[0] = (nbits << b) | sign;

                // signMask is 0 or -1, so the XOR keeps the magnitude or turns it into
                // -magnitude-1 before state[1] is added.
                int zm = (state[0] ^ signMask) + state[1];
                state[1] = ((zm * 3) + state[1]) >> 5;
                // A magnitude above 16 resets the small-value count that sets pegacorn for this
                // parity's next sample.
                state[2] = state[0] > 16 ? 0 : state[2] + 1;

                int pixel;
                if (y < 2 && x < 2) pixel = 0;
                else if (y < 2) pixel = data[offset + bandOffsets[xd + dO] - (2 * bands)];
                else if (x < 2) pixel = data[offset + bandOffsets[xd + dO] - (2 * scanw)];
                else {
                    int left = data[offset + bandOffsets[xd + dO] - (2 * bands)];
                    int topLeft = data[offset + bandOffsets[xd + dO] - (2 * scanw) - (2 * bands)];
                    int top = data[offset + bandOffsets[xd + dO] - (2 * scanw)];
                    // If topLeft lies strictly between left and top, both gaps within 32 give the
                    // average (100,110,120 gives 110); otherwise left+top-topLeft (10,50,100 gives
                    // 60).
                    if ((left < topLeft && topLeft < top) || (top < topLeft && topLeft < left)) {
                        // Small gradients take the average of left and top
                        if (Math.abs(left - topLeft) <= 32 && Math.abs(top - topLeft) <= 32) pixel = (top + left) >> 1;
                        else pixel = left + top - topLeft;
                    } else {
                        // Otherwise the neighbour farther from topLeft is used, top on a tie.
                        if (Math.abs(left - topLeft) > Math.abs(top - topLeft)) pixel = left;
                        else pixel = top;
                    }
                }

                // zm forms the high bits and tag the low two: zm=13, tag=1 adds 53.
                pixel = pixel + ((zm << 2) | tag);
                data[offset + bandOffsets[xd + dO]] = (short) pixel;

                // The sample is stored before this check, so one of 4096 or more, or a negative
                // one, is written and then the decode aborts.
                if (pixel >> 12 != 0) {
                    throw new IOException(DecoderMessages.decode(""));
                }

                offset += bands;
            }

            progress.processImageProgress(100f * y / h);
        }
    }

    @Nonnull
    @Override
    public String toString() {
        return String.format(XorStringDecoder.decode(""), System.identityHashCode(this));
    }
}
