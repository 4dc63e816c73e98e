/*
 * computeHistogram averages the summed R+G+B of a raster rectangle into one level and reports it
 * for all three entries, while computeLevel returns the constant 4095 whatever the image. The
 * rectangle's bounds come from the Kernel3x3 reached through the image's ComponentState metadata,
 * so getMetadata must return a ComponentState or the cast throws.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class GrayscaleFilter extends HistogramProcessor {

    public GrayscaleFilter() {
    }

    @Override
    @Nonnegative
    public double computeLevel(@Nonnull ImageWrapper imagewrapper) {
        LOG.fine(StringDecoder.decodeString(""), imagewrapper);
        return 4095D;
    }

    @Override
    @Nonnull
    public int[] computeHistogram(@Nonnull ImageWrapper imagewrapper) {
        LOG.fine(StreamDrainer.decodeText(""), imagewrapper);
        WritableRaster writableraster = imagewrapper.getImage().getRaster();
        ComponentState componentstate = (ComponentState)imagewrapper.getMetadata();
        Kernel3x3 kernel3x3 = componentstate.getFrame().getStore();
        // Rows run from bottomLeft - 5 to the smaller of topRight - 1 and bottomRight + 5, and
        // columns from 2 to middleRight - 13, both ends inclusive.
        int firstRow = kernel3x3.bottomLeft() - 5;
        int lastRow = Math.min(kernel3x3.topRight() - 1, kernel3x3.bottomRight() + 5);
        int firstColumn = 2;
        int lastColumn = kernel3x3.middleRight() - 13;
        LOG.finer(StringDecoder.decodeString(""), 2, lastColumn, firstRow, lastRow);
        // sums of the three channels, split by even and odd columns
        double sums[] = new double[2];
        for(int row = firstRow; row <= lastRow; row++) {
            for(int column = 2; column <= lastColumn; column++) {
                int red = writableraster.getSample(column, row, 0);
                int green = writableraster.getSample(column, row, 1);
                int blue = writableraster.getSample(column, row, 2);
                sums[column & 1] += red + green + blue;
            }

        }

        LOG.finer(StreamDrainer.decodeText(""), Arrays.toString(sums));
        // count is half the pixel total rounded down, so the result is roughly the mean R+G+B per
        // pixel; e.g. 3 rows by 5 columns gives 15 / 2 = 7 and a divisor of 14 for 15 pixels.
        int count = ((lastRow - firstRow) + 1) * ((lastColumn - 2) + 1) / 2;
        int level = (int)((sums[0] + sums[1]) / (2 * count));
        return (new int[] {
            level, level, level
        });
    }

    private static final String CLASS_NAME;
    private static final LoggerWrapper LOG;

    static {
        CLASS_NAME = GrayscaleFilter.class.getName();
        LOG = LoggerWrapper.getLogger(CLASS_NAME);
    }
}
