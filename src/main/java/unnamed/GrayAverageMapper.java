/*
 * Returns a fixed level of 4095.0 and three equal histogram entries, each the truncated mean of
 * the current IFD's first four tag-512 values.
 */
package unnamed;

public class GrayAverageMapper extends HistogramProcessor {

    @Override
    public double computeLevel(ImageWrapper image) {
        return 4095.0;
    }

    @Override
    public int[] computeHistogram(ImageWrapper image) {
        ExifBox box = ((TiledImageVisitor) image.getMetadata()).getCurrentIfd();
        int[] values = box.tag512Values();
        // Integer division truncates: 10, 20, 30 and 41 sum to 101 and give 25.
        int average = (values[0] + values[1] + values[2] + values[3]) / 4;
        return new int[]{average, average, average};
    }
}
