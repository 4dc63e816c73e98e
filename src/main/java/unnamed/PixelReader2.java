/*
 * Decodes 12-bit samples, packed two per three bytes, into a raster backed by unsigned shorts with
 * three samples per pixel. Each column writes one sample to a band picked from bandOffsets by
 * column parity and row parity, so a 2x2 pattern of bands repeats over the image. A padding byte
 * is skipped after every tenth column, lookupTable remaps values when present, and progress is
 * reported after each row.
 */
package unnamed;


import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class PixelReader2 extends CodestreamWriter
{

    private static final LoggerWrapper logger = LoggerWrapper.getLogger(PixelReader2.class.getName());

    private static final String className = PixelReader2.class.getName();

    /**
     * Skips one padding byte after every tenth column.
     */
    public void skipIfBoundary(@Nonnegative final int columnIndex, @Nonnull final ImageReaderStream iis) throws IOException
    {
        // Fires after columns 9, 19, 29 and so on, since the index starts at 0.
        if (((columnIndex + 1) % 10) == 0) iis.readByte();
    }

    @Override
    public void decodeRaster(@Nonnull final ImageReaderStream iis, @Nonnull final WritableRaster raster, @Nonnull final ImageReaderBase callback)
            throws IOException
    {
        PixelReader2.logger.fine(MessageDecoder.decode(""), iis, raster, callback);

        // The raster must be backed by a DataBufferUShort, or this cast throws ClassCastException.
        final DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        final short[] data = dataBuffer.getData();
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        final int samplesPerPixel = 3;
        final int pixelsPerLine = width * samplesPerPixel;

        final int nbits = 12;
        this.setSampleBits(nbits);
        this.prepareRead(iis, raster, -1);

        // -- Decode data --
        for (int rowIndex = 0; rowIndex < height; rowIndex++)
        {
            final int currentRow = this.rowIndex(rowIndex, height);
            // Even stored rows use bandOffsets[0] and [1], and odd rows use [2] and [3].
            final int logicalPos = (currentRow % 2) * 2;
            int startPos = currentRow * pixelsPerLine;

            for (int columnIndex = 0; columnIndex < width; columnIndex++)
            {
                // three bytes hold two 12-bit samples
                final int twoPixels = ((0x0000FF) & iis.readByte()) |
                        (((0x0000FF) & iis.readByte()) << 8) |
                        (((0x0000FF) & iis.readByte()) << 16);

                // Bytes are little-endian: 0x34, 0x12, 0xAB form 0xAB1234, giving pix1 0x234 and
                // pix2 0xAB1.
                final int pix1 = (twoPixels & 0x000FFF);
                final int pix2 = ((twoPixels >> 12) & 0x000FFF);

                int pos = startPos + this.bandOffsets[(columnIndex % 2) + logicalPos];
                // A non-null lookupTable is indexed by raw 12-bit values, so it needs at least
                // 4096 entries.
                final int val1 = this.lookupTable == null ? pix1 : this.lookupTable[pix1];
                data[pos] = (short) val1;
                this.skipIfBoundary(columnIndex, iis);
                startPos += 3;
                // Each pass handles two columns, so the index advances here as well as in the loop
                // header.
                columnIndex++;
                pos = startPos + this.bandOffsets[(columnIndex % 2) + logicalPos];
                final int val2 = this.lookupTable == null ? pix2 : this.lookupTable[pix2];
                data[pos] = (short) val2;
                // The padding check runs for both columns of the pair, so a boundary on either one
                // is honoured.
                this.skipIfBoundary(columnIndex, iis);

                // Each column is one pixel, three samples wide, so the write base moves by 3.
                startPos += 3;
            }

            // Update image
            callback.processImageProgress(100.0F * rowIndex / height);
        }
    }

    @Nonnull
    @Override
    public String toString()
    {
        // Formats this instance's identity hash code into the text returned by EncoderStream.I.
        return String.format(EncoderStream.I(""), System.identityHashCode(this));
    }
}
