/*
 * Implements the reversible integer 5/3 wavelet by lifting. Each pass splits a strided run of
 * samples into high-pass coefficients, written to interleaved, and low-pass coefficients, written
 * to inPlace. fillBlock treats the first sample as a low-pass position and copyBlock treats it as
 * a high-pass position, so the two swap the roles of even and odd samples. Edges use symmetric
 * extension, and the other overrides report fixed supports and kernels.
 */
package unnamed;

public class LiftingWavelet
extends IntBlockTransfer {
    /**
     * The five-tap analysis and three-tap synthesis filters of the 5/3 wavelet, returned by
     * getReversedKernel and getKernel.
     */
    private static final float[] ANALYSIS_TAPS;
    private static final float[] SYNTHESIS_TAPS;

    public int getOverlap() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Input is read from beginIndex in steps of interval. The k-th detail goes to
     * interleaved[srcIndex + k*srcStride] and the k-th low value to inPlace[dstIndex +
     * k*dstStride]. With interval 1 and input 10, 12, 14, 20, the details are 12-12 = 0 and 20-14
     * = 6, and the lows are 10+((0+1)>>1) = 10 and 14+((0+6+2)>>2) = 16.
     */
    @Override
    public void fillBlock(int[] input, int beginIndex, int length, int interval, int[] inPlace, int dstIndex, int dstStride, int[] interleaved, int srcIndex, int srcStride) {
        int stride = 2 * interval;
        int m2 = beginIndex + interval;
        int r1 = srcIndex;
        // Predict step on the odd samples.
        for (int i = 1; i < length - 1; i += 2) {
            // Addition binds tighter than >>, so this is x - ((left + right) >> 1), an arithmetic
            // shift that rounds toward negative infinity.
            interleaved[r1] = input[m2] - (input[m2 - interval] + input[m2 + interval] >> 1);
            m2 += stride;
            r1 += srcStride;
        }
        // For an even length the last odd sample has no right neighbour. Mirroring the left one
        // gives (2*left) >> 1, which is just left.
        if (length % 2 == 0) {
            interleaved[r1] = input[m2] - (2 * input[m2 - interval] >> 1);
        }
        int l = beginIndex;
        int n = dstIndex;
        int r = srcIndex;
        // Update step on the even samples.
        if (length > 1) {
            // The first low sample has a detail only on its right; (d + 1) >> 1 equals the
            // mirrored (2d + 2) >> 2. A single sample passes through unchanged.
            inPlace[n] = input[l] + (interleaved[r] + 1 >> 1);
        } else {
            inPlace[n] = input[l];
        }
        int kl = l + stride;
        int kn = n + dstStride;
        int kr = r + srcStride;
        for (int i = 2; i < length - 1; i += 2) {
            inPlace[kn] = input[kl] + (interleaved[kr - srcStride] + interleaved[kr] + 2 >> 2);
            kl += stride;
            kn += dstStride;
            kr += srcStride;
        }
        if (length % 2 == 1 && length > 2) {
            inPlace[kn] = input[kl] + (2 * interleaved[kr - srcStride] + 2 >> 2);
        }
    }

    @Override
    public float[] getReversedKernel() {
        return ANALYSIS_TAPS;
    }

    public boolean equals(Object object) {
        return object == this || object instanceof LiftingWavelet;
    }

    @Override
    public int bitDepth() {
        return 1;
    }

    /**
     * Even offsets become details and odd offsets become low values. With input 8, 10, 14, the
     * details are 8-10 = -2 and 14-10 = 4, and the low value is 10 + ((-2+4+2)>>2) = 11.
     */
    @Override
    public void copyBlock(int[] input, int beginIndex, int length, int interval, int[] inPlace, int dstIndex, int dstStride, int[] interleaved, int srcIndex, int srcStride) {
        int stride;
        int r = srcIndex;
        int m1 = beginIndex;
        // Predict step on the even samples.
        if (length > 1) {
            // The first sample lacks a left neighbour, so mirroring reduces the prediction to x0 -
            // x1. A lone sample becomes 2*x0.
            interleaved[r] = input[m1] - input[m1 + interval];
        } else {
            interleaved[r] = input[m1] << 1;
        }
        int kl = m1 + (stride = 2 * interval);
        int kr = r + srcStride;
        if (length > 3) {
            for (int i = 2; i < length - 1; i += 2) {
                interleaved[kr] = input[kl] - (input[kl - interval] + input[kl + interval] >> 1);
                kl += stride;
                kr += srcStride;
            }
        }
        if (length % 2 == 1 && length > 1) {
            interleaved[kr] = input[kl] - input[kl - interval];
        }
        // Update step on the odd samples.
        int l = beginIndex + interval;
        int n = dstIndex;
        int r2 = srcIndex;
        for (int i = 1; i < length - 1; i += 2) {
            inPlace[n] = input[l] + (interleaved[r2] + interleaved[r2 + srcStride] + 2 >> 2);
            l += stride;
            n += dstStride;
            r2 += srcStride;
        }
        if (length > 1 && length % 2 == 0) {
            inPlace[n] = input[l] + (2 * interleaved[r2] + 2 >> 2);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public int getLeftSupport() {
        return 2;
    }

    public int getRightSupport() {
        return 1;
    }

    @Override
    public int top() {
        return 2;
    }

    @Override
    public int left() {
        return 1;
    }

    /**
     * Requires leftLength of at least 2, and rightLength of at least 1 for an even inputLength or
     * 2 for an odd one.
     */
    public boolean isValidLength(int leftLength, int rightLength, int inputLength) {
        if (inputLength % 2 == 0) {
            return leftLength >= 2 && rightLength >= 1;
        }
        return leftLength >= 2 && rightLength >= 2;
    }

    public int getHighStep() {
        return 1;
    }

    public int getLowStep() {
        return 2;
    }

    @Override
    public int right() {
        return 1;
    }

    @Override
    public int bottom() {
        return 2;
    }

    @Override
    public float[] getKernel() {
        return SYNTHESIS_TAPS;
    }

    static {
        ANALYSIS_TAPS = new float[]{-0.125f, -0.25f, 0.75f, -0.25f, -0.125f};
        SYNTHESIS_TAPS = new float[]{0.5f, 1.0f, 0.5f};
    }
}
