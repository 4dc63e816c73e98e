/*
 * Colour-correction step: the subclass picks a 3x3 matrix for the image. process multiplies the
 * first three samples of every pixel by it in place, rounding and clamping each result to
 * 0..65535. A null matrix leaves the image untouched.
 */
package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Converts the camera's colours with the 3x3 matrix (row by row) that the subclass finds for the image.
 */
public abstract class BaseTableProvider extends ImageLoggingBase {
    public BaseTableProvider() {
        super(Category.DEFAULT);
    }

    // The coefficients as written, times the precision they were written with
    @Nonnull
    public static double[] createTable(@Nonnull int[] coefficients, double precision) {
        // e.g. coefficients {10000, -2500} with precision 0.0001 give {1.0, -0.25}.
        double[] matrix = new double[coefficients.length];
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = coefficients[i] * precision;
        }
        return matrix;
    }

    @CheckForNull
    public abstract double[] findEntry(@Nonnull ImageWrapper image);

    @Override
    public void process(@Nonnull ImageWrapper image) {
        double[] matrix = findEntry(image);
        if (matrix == null) {
            return;
        }
        WritableRaster raster = image.getImage().getRaster();
        int[] in = new int[3];
        // Both pixel buffers are reused for every pixel to avoid allocating inside the loop.
        int[] out = new int[3];
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                raster.getPixel(x, y, in);
                for (int i = 0; i < 3; i++) {
                    // Row i of the matrix gives output channel i, e.g. row {1, 0, 0.5} on (100,
                    // 200, 40) gives 120.
                    double v = matrix[3 * i] * in[0] + matrix[3 * i + 1] * in[1] + matrix[3 * i + 2] * in[2];
                    // Results are clamped to the 16-bit range: negatives become 0 and anything
                    // above 65535 becomes 65535.
                    out[i] = (int) Math.max(0, Math.min(0xFFFF, Math.round(v)));
                }
                raster.setPixel(x, y, out);
            }
        }
    }
}
