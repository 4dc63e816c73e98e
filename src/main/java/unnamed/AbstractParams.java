/*
 * Describes one code-block of wavelet coefficients: its place in the subband and the
 * tile-component, its size, where its samples lie in a data buffer, and the quantization and
 * region-of-interest values used to code it. Subclasses supply the buffer through getData and
 * setData, which typically use Object so that buffers of different array types fit.
 */
package unnamed;

/**
 * A code-block of wavelet coefficients: where it lies in its subband and the
 * buffer that holds its samples. The class also hosts a hidden-string decoder
 * stand-in (hands its argument back, decodes nothing).
 */
public abstract class AbstractParams {
    // code-block column and row within the subband
    public int blockColumn;
    public int blockRow;
    public SubdivisionNode subband;
    // upper-left corner within the tile-component and size
    public int ulx;
    public int uly;
    public int width;
    public int height;
    // weight of the code-block's distortion
    public float weight = 1f;
    // index of the first sample in the buffer and the buffer's line length
    public int offset;
    /**
     * The sample in row r and column c sits at offset + r*scanWidth + c.
     */
    public int scanWidth;
    // magnitude bits of the quantized samples, the factor that scales them to those bits and the step
    public int magnitudeBits;
    public float convertFactor;
    public float stepSize;
    // region of interest: coefficients in it and bit-planes it was shifted up by
    public int roiCoeffCount;
    public int roiBitplanes;

    public abstract Object getData();

    public abstract void setData(Object data);

    /**
     * Returns its argument cast to String, unchanged; an argument of any other type throws
     * ClassCastException.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }
}
