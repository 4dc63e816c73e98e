// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

/**
 * Bin counts per band; a band whose entry is missing in numBins, lowValue or highValue uses entry 0.
 */
public class Histogram {
    private final int[][] bins;
    private final double[] lowValue;
    private final double[] highValue;

    /**
     * No arguments are checked here, whereas JAI's constructor throws IllegalArgumentException for
     * null or empty arrays, a bin count of zero or less, or a low value not below its high value.
     */
    public Histogram(int[] numBins, double[] lowValue, double[] highValue) {
        int bands = Math.max(numBins.length, Math.max(lowValue.length, highValue.length));
        bins = new int[bands][];
        this.lowValue = new double[bands];
        this.highValue = new double[bands];
        for (int b = 0; b < bands; b++) {
            bins[b] = new int[numBins[b < numBins.length ? b : 0]];
            this.lowValue[b] = lowValue[b < lowValue.length ? b : 0];
            this.highValue[b] = highValue[b < highValue.length ? b : 0];
        }
    }

    int getNumBands() {
        return bins.length;
    }

    private double binWidth(int band) {
        return (highValue[band] - lowValue[band]) / bins[band].length;
    }

    /** counts a sample of a band if it lies in [lowValue, highValue) */
    void add(int band, double sample) {
        if (band >= bins.length || sample < lowValue[band] || sample >= highValue[band])
            return;
        int bin = (int) ((sample - lowValue[band]) / binWidth(band));
        bins[band][Math.min(bin, bins[band].length - 1)]++;
    }

    public int[][] getBins() {
        return bins;
    }

    /** the mean of each band, each count taken at the low value of its bin */
    public double[] getMean() {
        double[] mean = new double[bins.length];
        for (int b = 0; b < bins.length; b++) {
            long total = 0;
            double sum = 0;
            for (int i = 0; i < bins[b].length; i++) {
                total += bins[b][i];
                sum += bins[b][i] * (lowValue[b] + i * binWidth(b));
            }
            mean[b] = sum / total;
        }
        return mean;
    }

    /**
     * a copy smoothed by a moving average over 2k+1 bins (weighted: a triangle of weights),
     * rescaled so that each band keeps about its total count
     */
    public Histogram getSmoothed(boolean isWeighted, int k) {
        int[] numBins = new int[bins.length];
        for (int b = 0; b < bins.length; b++)
            numBins[b] = bins[b].length;
        Histogram smoothed = new Histogram(numBins, lowValue, highValue);
        double[] weights = new double[2 * k + 1];
        for (int i = 0; i < weights.length; i++)
            weights[i] = isWeighted ? k + 1 - Math.abs(i - k) : 1;
        for (int b = 0; b < bins.length; b++) {
            int[] counts = bins[b];
            int[] out = smoothed.bins[b];
            long total = 0;
            long smoothedTotal = 0;
            for (int i = 0; i < counts.length; i++) {
                double acc = 0;
                double weightTotal = 0;
                for (int j = Math.max(0, i - k); j <= Math.min(counts.length - 1, i + k); j++) {
                    acc += counts[j] * weights[j - i + k];
                    weightTotal += weights[j - i + k];
                }
                out[i] = (int) (acc / weightTotal + 0.5);
                total += counts[i];
                smoothedTotal += out[i];
            }
            if (smoothedTotal > 0 && smoothedTotal != total) {
                double factor = (double) total / smoothedTotal;
                for (int i = 0; i < out.length; i++)
                    out[i] = (int) (out[i] * factor + 0.5);
            }
        }
        return smoothed;
    }
}
