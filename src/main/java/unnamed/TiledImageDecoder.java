/*
 * Decodes an image stored as bands of up to tileHeight rows spanning all columns, one band per
 * entry of tiles.stages, into a BufferedImage. decodeInto works out the size of each band's
 * decompressed data. decodeRows reads one sample set per pixel, applies the predictor and hands
 * the result to tileDecoder. The pixel position lives in scanline and tileRow, which carry on from
 * one band to the next and are never reset, so a second decodeInto call starts where the first one
 * stopped.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class TiledImageDecoder extends PredictiveDecoder {
    private int tileRow = 0;
    private final int rows;
    private final int columns;
    private final CodecPipeline tiles;
    private int scanline = 0;
    private final int bitsPerSample;
    private final int tileStride;
    private final int tileHeight;

    public void decodeInto(BufferedImage target) throws MetadataException2, IOException {
        // The last band may be short: with rows 10, tileHeight 4, columns 5 and bitsPerSample 3,
        // band 2 has 2 rows, 10 pixels and (30 + 7) / 8 = 4 bytes, since the division rounds up to
        // whole bytes.
        for(int tileIndex = 0; tileIndex < this.tiles.stages.length; ++tileIndex) {
            int tileRows = this.rows - tileIndex * this.tileHeight;
            tileRows = Math.min(tileRows, this.tileHeight);
            int pixelsPerTile = tileRows * this.columns;
            int tileDataSize = (pixelsPerTile * this.bitsPerSample + 7) / 8;
            byte[] data = this.tiles.stages[tileIndex].data;
            data = this.decompress(data, this.tileStride, tileDataSize);
            this.decodeRows(target, data, pixelsPerTile);
        }

    }

    public TiledImageDecoder(TileDecoder2 source, int numBands, int[] bitsPerSample, int bitsPerPixel, int scanlineStride, int columns, int rows, int tilesPerRow, int tilesPerColumn, CodecPipeline tiles) {
        super(source, bitsPerSample, bitsPerPixel, scanlineStride);
        // The field bitsPerSample holds numBands, tileStride holds tilesPerRow, and tileHeight
        // holds tilesPerColumn.
        this.bitsPerSample = numBands;
        this.columns = columns;
        this.rows = rows;
        this.tileStride = tilesPerRow;
        this.tileHeight = tilesPerColumn;
        this.tiles = tiles;
    }

    /**
     * Pixels beyond the image width or height are still read from the stream to keep it aligned,
     * but they are not decoded.
     */
    private void decodeRows(BufferedImage target, byte[] data, int pixelsPerTile) throws MetadataException2, IOException {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        SampleStream in = new SampleStream(input);

        for(int i = 0; i < pixelsPerTile; ++i) {
            int[] samples = this.readSamples(in);
            if (this.scanline < this.columns && this.tileRow < this.rows) {
                samples = this.applyPredictor(samples, this.scanline);
                tileDecoder.decode(target, samples, this.scanline, this.tileRow);
            }

            ++this.scanline;
            // At the end of each row the stream is told through finishRow, and decoding stops once
            // every image row has been filled.
            if (this.scanline >= this.columns) {
                this.scanline = 0;
                ++this.tileRow;
                in.finishRow();
                if (this.tileRow >= this.rows) {
                    return;
                }
            }
        }

    }
}
