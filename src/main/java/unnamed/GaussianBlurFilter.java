/*
 * Blurs an image with a separable Gaussian. setRadius builds a one-dimensional normalized kernel,
 * and filter runs convolvePass twice. Each pass convolves rows and writes its output transposed.
 * The second pass therefore swaps width and height, which blurs the original columns and puts the
 * pixels back in row order. Edges are clamped, and alpha is blurred only when alphaEnabled is set.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter extends ConvolveFilter {
    /**
     * serial version
     */
    public static final long serialVersionUID = 5377089073023183684L;

    public Kernel kernel;
    public float radius;

    /**
     * @return the blur radius
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Construct a Gaussian filter
     */
    public GaussianBlurFilter() {
        this(2f);
    }

    public static Kernel createGaussianKernel(float radius) {
        // The kernel has ceil(radius) taps on each side; radius 2.5 gives rnd 3 and width 7.
        int rnd = (int) Math.ceil(radius);
        int width = rnd * 2 + 1;
        float[] data = new float[width];
        // Sigma is a third of the radius, so radius 3 gives sigma 1 and an exponent divisor of 2.
        float pointer = radius / 3f;
        float out = 2 * pointer * pointer;
        // This scale factor cancels in the normalization below, so only the relative weights
        // matter.
        float value2pi = (float) Math.sqrt(6.2831855F * pointer);
        float floatRadius = radius * radius;
        float total = 0.0f;
        int index = 0;
        for (int i = -rnd; i <= rnd; i++) {
            float distance = i * i;
            // Taps beyond the radius are zeroed, which only happens for a fractional radius; with
            // radius 2.5, tap 3 has 9 > 6.25.
            if (distance > floatRadius)
                data[index] = 0.0f;
            else
                data[index] = (float) Math.exp(-distance / out) / value2pi;
            total = total + data[index];
            index++;
        }
        // Dividing by the total makes the weights sum to 1, so overall brightness is kept.
        for (int i = 0; i < width; i++) {
            data[i] /= total;
        }
        return new Kernel(width, 1, data);
    }

    @Override
    public String toString() {
        return NamedValueMap.decodeXorString((Object) "");
    }

    /**
     * @param radius radius
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // The kernel is rebuilt on every change, so filter always uses the current radius.
        this.kernel = createGaussianKernel(radius);
    }

    /**
     * Reads inPixels as height rows of width pixels and writes outPixels as width rows of height
     * pixels.
     */
    public static void convolvePass(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha,
                                    int mode) {
        float[] mask = kernel.getKernelData(null);
        int kernelWidth = kernel.getWidth();
        int backup = kernelWidth / 2;

        // Convolves each row and writes the result transposed
        for (int y = 0; y < height; y++) {
            int index = y;
            int rgb = y * width;
            for (int x = 0; x < width; x++) {
                float sumA = 0.0f, sumB = 0.0f, sumG = 0.0f, sumR = 0.0f;

                int m = backup;
                for (int j = -backup; j <= backup; j++) {
                    // Index m + j runs from 0 to kernelWidth - 1; taps with zero weight are
                    // skipped.
                    float f = mask[m + j];
                    if (f != 0) {
                        int column = x + j;
                        if (column < 0) {
                            if (mode == EDGE_CLAMP)
                                column = 0;
                            else if (mode == EDGE_WRAP)
                                column = (column + width) % width;
                        } else if (column >= width) {
                            if (mode == EDGE_CLAMP)
                                column = width - 1;
                            else if (mode == EDGE_WRAP)
                                column = (column + width) % width;
                        }
                        int val = inPixels[rgb + column];
                        sumA += f * ((val >> 24) & 0xff);
                        sumR += f * ((val >> 16) & 0xff);
                        sumG += f * ((val >> 8) & 0xff);
                        sumB += f * (val & 0xff);
                    }
                }
                // Adding 0.5 rounds to the nearest value before clamping; without alpha the output
                // is fully opaque.
                int ia = alpha ? ColorMath.clamp((int) (sumA + 0.5)) : 0xff;
                int ir = ColorMath.clamp((int) (sumR + 0.5));
                int ig = ColorMath.clamp((int) (sumG + 0.5));
                int ib = ColorMath.clamp((int) (sumB + 0.5));
                outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                // Stepping by height stores source pixel (x, y) at (y, x) of the transposed
                // output.
                index += height;
            }
        }
    }

    /**
     * Construct a Gaussian filter
     *
     * @param radius blur radius in pixels
     */
    public GaussianBlurFilter(float radius) {
        setRadius(radius);
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        // A null destination is replaced by one compatible with the source.
        if (dst == null)
            dst = createCompatibleDestImage(src, null);
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        src.getRGB(0, 0, width, height, inPixels, 0, width);
        convolvePass(kernel, inPixels, outPixels, width, height, alphaEnabled, EDGE_CLAMP);
        // With buffers and dimensions swapped, the result lands back in inPixels in its original
        // orientation.
        convolvePass(kernel, outPixels, inPixels, height, width, alphaEnabled, EDGE_CLAMP);
        dst.setRGB(0, 0, width, height, inPixels, 0, width);
        return dst;
    }
}
