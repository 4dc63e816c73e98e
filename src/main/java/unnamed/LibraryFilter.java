/*
 * Adapts a jj2000 AnWTFilter to BaseFilter so that each BaseFilter method forwards to one library
 * method. wrap converts an array of filters one by one and keeps their order.
 */
package unnamed;

import jj2000.j2k.wavelet.analysis.AnWTFilter;

/**
 * One of the library's analysis wavelet filters (as the write parameters hand them out)
 * seen as a {@link BaseFilter}, so that the subband tree can split and filter with it.
 */
public class LibraryFilter extends BaseFilter {
    private final AnWTFilter filter;

    public LibraryFilter(AnWTFilter filter) {
        this.filter = filter;
    }

    public static BaseFilter[] wrap(AnWTFilter[] filters) {
        BaseFilter[] wrapped = new BaseFilter[filters.length];
        for (int i = 0; i < filters.length; i++) {
            wrapped[i] = new LibraryFilter(filters[i]);
        }
        return wrapped;
    }

    /**
     * Returns the library's filter type code.
     */
    public int bitDepth() {
        return filter.getFilterType();
    }

    /**
     * Returns the low-pass synthesis filter taps; getReversedKernel returns the high-pass ones.
     */
    public float[] getKernel() {
        return filter.getLPSynthesisFilter();
    }

    public float[] getReversedKernel() {
        return filter.getHPSynthesisFilter();
    }

    /**
     * Low-pass analysis: passes every position, step and length to analyze_lpf unchanged;
     * processBlock does the same with analyze_hpf.
     */
    public void applyBlock(Object src, int srcPos, int srcInc, int srcLen, Object dst, int dstPos, int dstInc,
                           Object buffer, int bufPos, int bufInc) {
        filter.analyze_lpf(src, srcPos, srcInc, srcLen, dst, dstPos, dstInc, buffer, bufPos, bufInc);
    }

    public void processBlock(Object src, int srcPos, int srcInc, int srcLen, Object dst, int dstPos, int dstInc,
                             Object buffer, int bufPos, int bufInc) {
        filter.analyze_hpf(src, srcPos, srcInc, srcLen, dst, dstPos, dstInc, buffer, bufPos, bufInc);
    }

    /**
     * left and right give the low-pass synthesis support on its negative and positive side; top
     * and bottom give the high-pass support.
     */
    public int left() {
        return filter.getSynLowNegSupport();
    }

    public int top() {
        return filter.getSynHighNegSupport();
    }

    public int right() {
        return filter.getSynLowPosSupport();
    }

    public int bottom() {
        return filter.getSynHighPosSupport();
    }

    /**
     * True for a filter the library reports as reversible.
     */
    public boolean isValid() {
        return filter.isReversible();
    }

    public int getValue() {
        return filter.getDataType();
    }
}
