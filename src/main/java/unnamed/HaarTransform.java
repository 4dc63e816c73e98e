/*
 * Runs one sum-and-difference transform on int or double arrays whose length passes a power-of-two
 * check, plus wrappers that sample a function first or scale the output. Each pass reads one
 * buffer and writes pairwise sums into the lower half and pairwise differences into the upper half
 * of the other, then the buffers swap. The passes run log2(length) times over the whole array, and
 * the input array is never written.
 */
package unnamed;

public class HaarTransform implements Interpolator2 {
    public int[] transform2(int[] data) throws IllegalArgumentException {
        int length = data.length;
        int half = length / 2;
        if(!ErrorTable.isPowerOfTwo(length)) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_POWER_OF_TWO, length);
        } else {
            int[] previous = new int[length];
            int[] current = (int[])data.clone();

            // With [1,2,3,4], the first pass gives [3,7,-1,-1] and the second gives [10,-2,-4,0].
            // A length of 1 runs no pass and returns a copy.
            for(int step = 1; step < length; step <<= 1) {
                int[] swap = current;
                current = previous;
                previous = swap;

                int index;
                for(int i = 0; i < half; current[i++] = previous[index] + previous[index + 1]) {
                    index = 2 * i;
                }

                // Slot half+k takes previous[2k] minus previous[2k+1], because doubled - length
                // equals 2k.
                for(index = half; index < length; ++index) {
                    int doubled = 2 * index;
                    current[index] = previous[doubled - length] - previous[doubled - length + 1];
                }
            }

            return current;
        }
    }

    public double[] transform2(double[] data) throws IllegalArgumentException {
        int length = data.length;
        int half = length / 2;
        if(!ErrorTable.isPowerOfTwo(length)) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_POWER_OF_TWO, length);
        } else {
            double[] previous = new double[length];
            double[] current = (double[])data.clone();

            for(int step = 1; step < length; step <<= 1) {
                double[] swap = current;
                current = previous;
                previous = swap;

                int index;
                for(int i = 0; i < half; current[i++] = previous[index] + previous[index + 1]) {
                    index = 2 * i;
                }

                for(index = half; index < length; ++index) {
                    int doubled = 2 * index;
                    current[index] = previous[doubled - length] - previous[doubled - length + 1];
                }
            }

            return current;
        }
    }

    /**
     * Samples count values between min and max through ErrorTable.sample, transforms them and
     * divides every output by count.
     */
    public double[] sampleCurve(DoubleFunction function, double min, double max, int count) throws TooManyEvaluationsException, IllegalArgumentException {
        double[] transformed = this.transform2(ErrorTable.sample(function, min, max, count));
        return ErrorTable.scale(transformed, 1.0D / (double)count);
    }

    public double[] transform(double[] data) throws IllegalArgumentException {
        return this.transform2(data);
    }

    public int[] transform(int[] data) throws IllegalArgumentException {
        return this.transform2(data);
    }

    public double[] smooth(double[] data) throws IllegalArgumentException {
        // Divides by the input length, so [1,2,3,4] yields [2.5,-0.5,-1,0].
        return ErrorTable.scale(this.transform2(data), 1.0D / (double)data.length);
    }

    public double[] interpolate(DoubleFunction function, double min, double max, int count) throws TooManyEvaluationsException, IllegalArgumentException {
        // Same as sampleCurve, without the 1/count scaling.
        return this.transform2(ErrorTable.sample(function, min, max, count));
    }
}
