/*
 * Scans every sample of every band, row by row, into one reused buffer. It returns the all-ones
 * value just above the brightest sample's highest set bit.
 */
package unnamed;

import java.awt.image.Raster;

import javax.annotation.Nonnull;

/**
 * Levels of a CRW image, whose sample depth depends on the camera: the white level is the
 * largest value of the depth that holds the brightest sample.
 */
public class CurveProcessor extends HistogramProcessor {
    @Override
    public double computeLevel(@Nonnull ImageWrapper image) {
        final Raster raster = image.getImage().getRaster();
        // Starting at 1 makes an all-zero image give level 1 instead of 0 or a negative value.
        int max = 1;
        final int[] row = new int[raster.getWidth() * raster.getNumBands()];
        for (int y = 0; y < raster.getHeight(); y++) {
            raster.getPixels(0, y, raster.getWidth(), 1, row);
            for (int value : row) {
                max = Math.max(max, value);
            }
        }
        // For example, a max of 3000 has highest bit 2048, doubled to 4096, minus 1 gives 4095; a
        // max of exactly 4096 gives 8191.
        return (Integer.highestOneBit(max) << 1) - 1;
    }
}
