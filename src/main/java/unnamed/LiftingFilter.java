/*
 * Adapts BaseFilter's untyped block calls to float arrays. Each entry point casts the source,
 * destination and buffer objects to float[] and forwards all ten arguments, in the order received,
 * to its own abstract method: applyBlock to transformBlockImpl and processBlock to
 * transformBlockAltImpl. An array of any other element type fails with ClassCastException before
 * subclass code runs, and the class keeps no state of its own.
 */
package unnamed;

/**
 * A wavelet filter working on float samples: hands the low-pass and high-pass
 * analysis of a block to the float implementations of the subclass.
 */
public abstract class LiftingFilter extends BaseFilter {
    // float samples (DataBlk.TYPE_FLOAT)
    public int getValue() {
        // The same constant for every subclass.
        return 4;
    }

    public void applyBlock(Object src, int srcPos, int srcInc, int srcLen, Object dst, int dstPos, int dstInc,
                           Object buffer, int bufPos, int bufInc) {
        transformBlockImpl((float[]) src, srcPos, srcInc, srcLen, (float[]) dst, dstPos, dstInc,
                (float[]) buffer, bufPos, bufInc);
    }

    public void processBlock(Object src, int srcPos, int srcInc, int srcLen, Object dst, int dstPos, int dstInc,
                             Object buffer, int bufPos, int bufInc) {
        transformBlockAltImpl((float[]) src, srcPos, srcInc, srcLen, (float[]) dst, dstPos, dstInc,
                (float[]) buffer, bufPos, bufInc);
    }

    public abstract void transformBlockImpl(float[] in, int inOff, int inLen, int inStep, float[] low, int lowOff,
                                            int lowStep, float[] high, int highOff, int highStep);

    public abstract void transformBlockAltImpl(float[] in, int inOff, int inLen, int inStep, float[] low, int lowOff,
                                               int lowStep, float[] high, int highOff, int highStep);
}
