/*
 * Integer 5/3 lifting that rebuilds one interleaved line of l+k samples into sb from l low-band
 * samples in x and k high-band samples in y, each read with its own offset and stride. applyFilter
 * writes low-band results to even output positions and high-band results to odd ones; filterRows
 * does the reverse. Both first subtract a rounded quarter of the neighbouring high-band sum from
 * each low-band sample, then add half the sum of the neighbouring new results to each high-band
 * sample. The other methods return fixed parameters.
 */
package unnamed;

/**
 * Reversible 5 / 3 wavelet filter implemented with 2 lifting steps.
 */
public class LeGall53Wavelet extends ChannelFilter {

    public LeGall53Wavelet() {
        super();
    }

    public void filterRows(int[] x, int xOff, int l, int xStep, int[] y, int yOff, int k, int yStep, int[] sb, int sbOff, int sbStep) {
        int l2 = l + k;
        int step2 = sbStep * 2;
        int xe = xOff, ye = yOff;
        int sbe = sbOff + sbStep;
        for (int i = 1; i < l2 - 1; i += 2) {
            sb[sbe] = x[xe] - ((y[ye] + y[ye + yStep] + 2) >> 2);
            xe += xStep;
            ye += yStep;
            sbe += step2;
        }
        // With an even total the last odd output has a single high-band neighbour, which is
        // counted twice.
        if (l2 > 1 && l2 % 2 == 0)
            sb[sbe] = x[xe] - ((2 * y[ye] + 2) >> 2);

        int yo = yOff, sbo = sbOff;
        if (l2 > 1) {
            sb[sbo] = y[yo] + sb[sbo + sbStep];
        } else {
            // A lone sample becomes the high-band value halved; >> rounds toward negative
            // infinity.
            sb[sbo] = y[yo] >> 1;
        }

        yo += yStep;
        sbo += step2;
        for (int i = 2; i < l2 - 1; i += 2) {
            // Uses the low-band results just written on both sides, so the first loop must finish
            // first.
            sb[sbo] = y[yo] + ((sb[sbo - sbStep] + sb[sbo + sbStep]) >> 1);
            yo += yStep;
            sbo += step2;
        }
        if (l2 % 2 == 1 && l2 > 1) {
            sb[sbo] = y[yo] + sb[sbo - sbStep];
        }
    }

    public void applyFilter(int[] x, int xOff, int l, int xStep, int[] y, int yOff, int k, int yStep, int[] sb, int sbOff, int sbStep) {
        int l2 = l + k;
        int step2 = sbStep * 2;
        int xe = xOff, ye = yOff;
        int sbe = sbOff;
        if (l2 > 1) {
            // With x={10,20}, y={4,6} and unit strides: sb[0]=10-((4+1)>>1)=8,
            // sb[2]=20-((4+6+2)>>2)=17, sb[1]=4+((8+17)>>1)=16, sb[3]=6+17=23, giving
            // {8,16,17,23}.
            sb[sbe] = x[xe] - ((y[ye] + 1) >> 1);
        } else {
            sb[sbe] = x[xe];
        }
        xe += xStep;
        ye += yStep;
        sbe += step2;
        for (int i = 2; i < l2 - 1; i += 2) {
            sb[sbe] = x[xe] - ((y[ye - yStep] + y[ye] + 2) >> 2);
            xe += xStep;
            ye += yStep;
            sbe += step2;
        }
        // With an odd total of at least 3, the last even output has only its left high-band
        // neighbour, which is doubled.
        if (l2 % 2 == 1 && l2 > 2)
            sb[sbe] = x[xe] - ((2 * y[ye - yStep] + 2) >> 2);
        int yo = yOff, sbo = sbOff + sbStep;
        for (int i = 1; i < l2 - 1; i += 2) {
            sb[sbo] = y[yo] + ((sb[sbo - sbStep] + sb[sbo + sbStep]) >> 1);
            yo += yStep;
            sbo += step2;
        }
        if (l2 % 2 == 0 && l2 > 1) {
            // With an even total, the last odd output has only its left neighbour, which is added
            // without halving.
            sb[sbo] = y[yo] + sb[sbo - sbStep];
        }
    }

    public int getLiftingStep() {
        return 1;
    }

    public boolean canLift(int low, int high, int parity) {
        // Even parity needs at least 2 low and 1 high sample; odd parity needs at least 2 of each.
        if (parity % 2 == 0) {
            if (low >= 2 && high >= 1) {
                return true;
            }
            return false;
        } else {
            if (low >= 2 && high >= 2) {
                return true;
            }
            return false;
        }
    }

    public int getLowpassLength() {
        return 1;
    }

    public int getHighpassLength() {
        return 1;
    }

    public int getOverlap() {
        return 2;
    }

    public int getDelta() {
        return 1;
    }

    public int getOrigin() {
        return 0;
    }

    public int getWidthFactor() {
        return 2;
    }

    public int getHeightFactor() {
        return 2;
    }

    public String toString() {
        return WaveletStrings.decode("");
    }

    public int getDepth() {
        return 2;
    }

    public boolean isLossless() {
        return true;
    }
}
