package unnamed;

/**
 * A base implementation for filters.
 */
public abstract class BaseFilter implements BlockExtent {

    /**
     * The string table.
     */
    private static final String[][] TABLE =
            {{TableStrings.decodeText(""),
                    TextTable.decodeText(""),
                    TableStrings.decodeText(""),
                    null}};

    /**
     * The size of the block processed by this filter.
     */
    public abstract int bitDepth();

    /**
     * Returns the filter mask in filter order.
     *
     * @return the filter mask
     */
    public abstract float[] getKernel();

    /**
     * Returns the filter mask in reversed order.
     *
     * @return the filter mask
     */
    public abstract float[] getReversedKernel();

    /**
     * Applies this filter to a block of data.
     */
    abstract public void applyBlock(Object src, int srcPos, int srcInc,
                                    int srcLen, Object dst, int dstPos, int dstInc,
                                    Object buffer, int bufPos, int bufInc);

    /**
     * Processes a block of data.
     */
    abstract public void processBlock(Object src, int srcPos, int srcInc,
                                      int srcLen, Object dst, int dstPos, int dstInc,
                                      Object buffer, int bufPos, int bufInc);

    /**
     * Convolves data in float format with the filter's reversed filter mask.
     * Trivial case (signal == null) means to use a signal with just one value
     * but several overlapping zero values. The first value will be 1.
     *
     * @param signal   data to be filtered
     * @param results float[] of size signal.length*2+mask.length-2,
     *                results will be written into that array which may
     *                be null (a new array will be created than)
     * @return results array (own instance or new one in case null was passed
     */
    public float[] highPass(final float[] signal, final float[] results) {
        return convolveInto(signal, getReversedKernel(), results);
    }

    /**
     * Convolves data in float format with the filter mask. Trivial case
     * (signal == null) means to use a signal with just one value but several
     * overlapping zero values. The first value will be 1.
     *
     * @param signal   data to be filtered
     * @param results float[] of size signal.length*2+mask.length-2,
     *                results will be written into that array which may
     *                be null (a new array will be created than)
     * @return results array (own instance or new one in case null was passed
     */
    public float[] lowPass(final float[] signal, final float[] results) {
        return convolveInto(signal, getKernel(), results);
    }

    /**
     * Returns the string table.
     *
     * @return the string table
     */
    public static String[][] getTable() {
        return TABLE;
    }

    /**
     * Marker character of filters.
     */
    public static final char MARKER = 'F';

    /**
     * Convolves float data with a filter mask.
     *
     * @param signal   data to be filtered
     * @param mask     filter mask
     * @param results float[] of size data.length*2+mask.length-2,
     *                results will be written into that array which may
     *                be null (a new array will be created than)
     * @return float[] of size data.length*2+mask.length-2 containing results
     */
    private static float[] convolveInto(final float[] signal,
                                        final float[] mask, final float[] results) {
        float[] dat = signal;
        if (dat == null) {
            dat = new float[1];
            dat[0] = 1;
        }
        float[] res = results;
        if (res == null) {
            res = new float[dat.length * 2 + mask.length - 2];
        }
        final int resLen = dat.length * 2 + mask.length - 2;
        for (int i = 0; i < resLen; i++) {
            float stpointacc = 0;
            int stpoint = (i - mask.length + 2) / 2;
            if (stpoint < 0) {
                stpoint = 0;
            }
            int endpoint = i / 2 + 1;
            if (endpoint > dat.length) {
                endpoint = dat.length;
            }
            int shift = 2 * stpoint - i + mask.length - 1;
            while (stpoint < endpoint) {
                stpointacc += dat[stpoint] * mask[shift];
                stpoint++;
                shift += 2;
            }
            res[i] = stpointacc;
        }
        return res;
    }
}
