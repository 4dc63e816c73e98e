package unnamed;

import java.io.IOException;

/**
 * Average Filter.
 * <br>Each byte of the filtered row is added to the floor of the
 * average of the corresponding bytes in the preceding pixel and the
 * previous row, modulo 256.
 */
public class AverageFilter extends ByteFilter {
    private final int bytesPerPixel;

    /**
     * Formula: Raw(x) = Average(x) + floor((Raw(x-bpp)+Prior(x))/2)
     *
     * @param filtered the line to unfilter
     * @param unfiltered the line receiving the unfiltered bytes
     * @param previous the previous unfiltered line (or null)
     */
    public void unfilter(byte[] filtered, byte[] unfiltered, byte[] previous)

    		throws MetadataException2, IOException {
        for (int i = 0; i < filtered.length; i++) {
            int raw = 0;
            int rawIdx = i - bytesPerPixel;

            if (rawIdx >= 0) {
                raw = (int)unfiltered[rawIdx];
            }

            int prior = 0;

            if (previous != null) {
                prior = (int)previous[i];
            }

            int average = ((0xff & raw) + (0xff & prior)) / 2;
            unfiltered[i] = (byte)((average + filtered[i]) % 256);
        }
    }

    /**
     * Creates a new Average filter for the given number of bytes per pixel.
     *
     * @param bytesPerPixel the number of bytes per complete pixel.
     */
    public AverageFilter(int bytesPerPixel) {
        super();
        this.bytesPerPixel = bytesPerPixel;
    }
}
