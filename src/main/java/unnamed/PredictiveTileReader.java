/*
 * Rebuilds a tiled image. decodeInto walks the compressed tiles from imageData in order and
 * decompresses each to a fixed byte count. It hands each tile to decodeTile, which reads per-pixel
 * samples, runs the predictor from PredictiveDecoder and writes the pixels into the target. The
 * tile position moves across the image, then wraps down to the next row of tiles.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Decodes tiled TIFF image data, tile after tile, left to right and top to bottom.
 */
public final class PredictiveTileReader extends PredictiveDecoder {
    private final int tileWidth;
    private final int tileLength;
    private final int bitsPerPixel;
    private final int width;
    private final int height;
    private final int compression;
    private final TileDecoderFactory imageData;

    public PredictiveTileReader(TileDecoder2 interpreter, int tileWidth, int tileLength, int bitsPerPixel, int[] bitsPerSample,
            int predictor, int samplesPerPixel, int width, int height, int compression, TileDecoderFactory imageData) {
        super(interpreter, bitsPerSample, predictor, samplesPerPixel);
        this.tileWidth = tileWidth;
        this.tileLength = tileLength;
        this.bitsPerPixel = bitsPerPixel;
        this.width = width;
        this.height = height;
        this.compression = compression;
        this.imageData = imageData;
    }

    public void decodeInto(BufferedImage target) throws MetadataException2, IOException {
        // Each tile row is rounded up to whole bytes: tileWidth 16 at 12 bits per pixel gives (192
        // + 7) / 8 = 24 bytes per row, times tileLength rows.
        int bytesPerTile = (tileWidth * bitsPerPixel + 7) / 8 * tileLength;
        int x = 0;
        int y = 0;
        for (ByteArrayValue tile : imageData.tiles) {
            decodeTile(target, decompress(tile.data, compression, bytesPerTile), x, y);
            x += tileWidth;
            // After the rightmost tile in a row, x returns to 0 and y moves down one tile; once y
            // reaches the height, any remaining tiles are ignored.
            if (x >= width) {
                x = 0;
                y += tileLength;
                if (y >= height) {
                    break;
                }
            }
        }
    }

    private void decodeTile(BufferedImage target, byte[] bytes, int startX, int startY) throws MetadataException2, IOException {
        SampleStream in = new SampleStream(new ByteArrayInputStream(bytes));
        for (int tileY = 0; tileY < tileLength; tileY++) {
            for (int tileX = 0; tileX < tileWidth; tileX++) {
                int[] samples = readSamples(in);
                int x = startX + tileX;
                int y = startY + tileY;
                // Edge tiles reach past the image; their samples are still read so the stream
                // stays in step, but they are not drawn.
                if (x < width && y < height) {
                    // applyPredictor is given the column inside the tile, not the image column.
                    tileDecoder.decode(target, applyPredictor(samples, tileX), x, y);
                }
            }
            // Runs once per tile row after all tileWidth samples, whether or not any of them were
            // drawn.
            in.finishRow();
        }
    }
}
