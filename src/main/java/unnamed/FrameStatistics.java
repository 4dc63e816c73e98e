/*
 * Per-image bookkeeping: dimensions, channels and bit depth, a count, and parallel per-entry
 * arrays (offsets, sizes, weights, samples, lastSeen), all sized to maxSize at construction.
 * setWeight keeps total equal to the sum of weights, and toString renders every field with one
 * line per entry.
 */
package unnamed;

public class FrameStatistics {
    public int[] sizes;
    public int[] weights;
    public int width;
    public int height;
    public int channels;
    public int bitDepth;
    public int count;
    public int[] offsets;
    public int[][] samples;
    public int[] lastSeen;
    public int total;

    public String toString() {
        String result = NoiseGenerator.unscramble("") + width + "" + height
                        + "" + channels + "" + bitDepth;
        result = result + ComponentParams.decode("") + count + NoiseGenerator.unscramble("");
        if (sizes != null) {
            for (int i = 0; i < sizes.length; i++) {
                result = result + ComponentParams.decode("") + i + NoiseGenerator.unscramble("") + offsets[i]
                         + ComponentParams.decode("") + sizes[i] + NoiseGenerator.unscramble("") + weights[i]
                         + ComponentParams.decode("") + lastSeen[i];
                // Sample rows are left null by the constructor, so a null row is skipped rather
                // than printed.
                if (samples != null && samples[i] != null) {
                    result = result + NoiseGenerator.unscramble("");
                    for (int s = 0; s < samples[i].length; s++) {
                        result = result + samples[i][s] + ComponentParams.decode("");
                    }
                    result = result + "";
                }
                result = result + "\n";
            }
        }
        result = result + NoiseGenerator.unscramble("") + total;
        return result;
    }

    // Sets one weight and recomputes the total of all weights
    public void setWeight(int entry, int newWeight) {
        weights[entry] = newWeight;
        // The total is rebuilt from scratch rather than adjusted by the difference; with weights
        // {2,3,5} and setWeight(1, 7), total becomes 2+7+5 = 14.
        total = 0;
        for (int i = 0; i < weights.length; i++) {
            total += weights[i];
        }
    }

    public FrameStatistics(int aWidth, int aHeight, int aChannels, int aBitDepth, int maxSize) {
        this.width = aWidth;
        this.height = aHeight;
        this.channels = aChannels;
        this.bitDepth = aBitDepth;
        this.offsets = new int[maxSize];
        this.sizes = new int[maxSize];
        this.weights = new int[maxSize];
        this.samples = new int[maxSize][];
        this.lastSeen = new int[maxSize];
        // Every lastSeen slot starts at -1, while offsets, sizes and weights start at 0; a maxSize
        // of 0 gives empty arrays.
        for (int i = maxSize - 1; i >= 0; i--) {
            this.lastSeen[i] = -1;
        }
    }
}
