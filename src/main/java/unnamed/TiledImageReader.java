/*
 * Decodes a tiled image stream into a three-band 16-bit raster. Tiles are read in row-major order:
 * for each one it seeks to the tile's recorded offset, reads the tile header, then decodes row
 * after row. Each sample is written into a single band, chosen by the pixel's position in a
 * repeating 2x2 pattern, and is optionally remapped through a lookup table first. The stream is
 * switched to big-endian for the read and restored afterwards, and progress is reported after each
 * tile.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

public class TiledImageReader extends CodestreamWriter {

    private static final int BUFFER_SIZE = 128*1024;         //128K bytes

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger("");

    @Override
    public boolean isTiled() {
        // Only the TYPE_SEVEN type value makes this reader report itself as tiled.
        return type == ServiceType.TYPE_SEVEN.getValue();
    }

    /**
     * Reads tiles and set data to writable raster.
     * @param iis Stream containing encoded data.
     * @param writableRaster Image data
     * @param streamReader Reader used to process progress notation.
     * @throws IOException
     */
    @Override
    public void decodeRaster(final ImageReaderStream iis, final WritableRaster writableRaster, final ImageReaderBase streamReader) throws IOException {

        LOG.finest(Labels2.decode(""), tileWidth, tileHeight);
        LOG.finest(Readers.decode(""), tilesAcross, tilesDown);

        final ByteOrder order = iis.getByteOrder();
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);

        final DataBufferUShort dbus = (DataBufferUShort) writableRaster.getDataBuffer();
        final short[] data = dbus.getData();
        final int width = writableRaster.getWidth();
        final int height = writableRaster.getHeight();

        // Band multiplier (3 colors)
        final int bands = 3;

        // Row stride
        final int strideDiff = width * bands;

        final RowDecoder decoder = new RowDecoder();

        iis.setLimits(-1, 0);
        iis.setFlushing(true);

        int tileIndex = 0;

        for (int i = 0; i < tilesDown; i++) {
            for (int k = 0; k < tilesAcross; k++) {
                iis.seek(tileOffsets[tileIndex]);
                
                decoder.readHeader((ImageInputStream) iis);

                for (int j = 0; j < tileHeight; j++) {

                    // Each row is read before the height check. When a tile overhangs the bottom
                    // edge, the loop stops after reading the first out-of-range row; the next tile
                    // is still found correctly because it is reached by seeking to its offset.
                    final short[] aSample = decoder.readRow(iis);

                    final int currentRow = i * tileHeight + j;
                    if (currentRow >= height) {
                        break;
                    }

                    for (int m = 0; m < tileWidth; m++) {
                        
                        // Tiles on the right edge are clipped. With width 100 and tileWidth 64,
                        // the second tile across writes columns 64 to 99 and drops samples with m
                        // of 36 or more.
                        final int currentColumn = k * tileWidth + m;
                        if (currentColumn >= width) {
                            break;
                        }

                        int value = aSample[m];
                        // Masking with 0xffff turns the signed short sample into an unsigned index
                        // from 0 to 65535, so a raw -1 looks up entry 65535.
                        if (lookupTable != null)
                            value = lookupTable[value & 0xffff];

                        // Interleave the 2x2 pattern into the color bands.
                        final int pixelIndex = currentRow % 2 * 2 + currentColumn % 2;
                        // For row 3 and column 4, pixelIndex is 1*2+0 = 2, so the value is stored
                        // in band bandOffsets[2] of the pixel that starts at 3*width*3 + 4*3.
                        final int start = currentRow * strideDiff + currentColumn * bands;

                        data[start + bandOffsets[pixelIndex]] = (short)value;
                    }
                }

                tileIndex++;
                // The fraction is taken over all tiles: after 3 of 12 tiles it reports 25.0.
                streamReader.processImageProgress(100.0f * tileIndex / (tilesDown * tilesAcross));
            }
        }
        // The caller's original byte order is put back once every tile has been decoded.
        iis.setByteOrder(order);
    }
}
