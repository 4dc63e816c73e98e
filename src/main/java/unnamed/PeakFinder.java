package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public class PeakFinder {

    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with two keys.
     */
    public static String unscramble(Object input){
        int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
        input = (String) input;
        int length = ((String) input).length();
        char[] chars = new char[length];
        int evenKey = 4 << 4 ^ (2 << 2 ^ 3);
        int oddKey = (2 ^ 5) << 4 ^ 3;
        for (int i = length - 1; i >= 0; --i) {
            chars[i] = (char) (((String) input).charAt(i) ^ oddKey);
            --i;
            if (i < 0) break;
            chars[i] = (char) (((String) input).charAt(i) ^ evenKey);
        }
        return new String(chars);
    }

    /**
     * Observed points.
     */
    private final DataPoint[] points;
    /** Estimated parameters: minimum, maximum, position of the maximum and sigma. */
    private double[] cachedResult;

    /**
     * Sample points used to estimate the Gaussian parameters.
     * @param points points used in the estimation (at least 3 points).
     * @throws NullArgumentException if points is {@code null}.
     * @throws NumericRange2 if points does not contain at least 3
     * points.
     */
    public PeakFinder(DataPoint[] points) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages2.NULL_ARGUMENT);
        }
        if (points.length < 3) {
            throw new NumericRange2(points.length, 3, true );
        }

        this.points = points.clone();
    }

    /**
     * Test if the given value lies between the two bounds, given in either
     * order, bounds included.
     *
     * @param expected Expected value.
     * @param low One bound.
     * @param hi Other bound.
     * @return {@code true} if {@code expected} is between {@code low}
     * and
     * {@code hi}.
     */
    private boolean isBetween(double expected,
                                        double low,
                                        double hi) {
        return expected >= low && expected <= hi || expected >= hi && expected <= low;
    }

    /**
     * Computes the estimated gaussian parameters
     *
     * @param points point of estimations.
     * @return estimates of the Gaussian parameters.
     */
    private double[] computeFit(DataPoint[] points) {
        Arrays.sort(points, comparator());

        final double[] params = new double[4];
        final int min = indexOfMinimum(points);
        params[0] = points[min].getY();
        final int max = indexOfMaximum(points);
        params[1] = points[max].getY();
        params[2] = points[max].getX();
        // Actually compute the std
        double std;
        try {
            final double middle = params[0] + (params[1] - params[0]) / 2;
            // Crossings of the half height on both sides of the maximum
            final double lower = interpolateCrossing(points, max, - 1, middle);
            final double upper = interpolateCrossing(points, max, 1, middle);
            // full width at half maximum
            std = upper - lower;
        } catch (NumberTriple e) { // the half height could not be bracketed
            // use the ends of the points
            std = points[points.length - 1].getX() - points[0].getX();
        }
        // Approximate relation between sigma parameter and full width at half maximum
        params[3] = std / (2 * Math.sqrt(2 * Math.log(2)));

        return params;
    }

    /**
     * Gets the result of the fit. Computes it if the internal value of cachedResult is {@code null}
     *
     * @return the estimated parameters.
     */
    public double[] getResult() {
        if (cachedResult == null) {
            cachedResult = computeFit(points);
        }
        return cachedResult.clone();
    }

    private Comparator<DataPoint> comparator() {
        return new DataPointComparator(this);
    }

    private double interpolateCrossing(DataPoint[] sortedData, int idx, int dir, double yEst) throws NumberTriple {
        if (dir == 0) {
            throw new DefaultMapping2();
        }
        final DataPoint[] bracket = findBracket(sortedData, idx, dir, yEst);
        final DataPoint start = bracket[0];
        final DataPoint end   = bracket[1];
        if (start.getY() == yEst) {
            return start.getX();
        } else if (end.getY() == yEst) {
            return end.getX();
        } else {
            return start.getX() + (yEst - start.getY()) * (end.getX() - start.getX()) / (end.getY() - start.getY());
        }
    }

    /**
     * Walks from the start index in the given direction and finds two
     * neighbouring points whose y values enclose the target value.
     *
     * @param sortedData Data points.
     * @param idx Index of start search.
     * @param step Search direction (must not be zero).
     * @param startValue Value to match.
     * @return array containing the two points surrounding the target value.
     * @throws NumberTriple if have not been able to find bounding points
     */
    private DataPoint[] findBracket(DataPoint[] sortedData,
                                       int idx,
                                       int step,
                                       double startValue)
            throws NumberTriple {
        if (step == 0) {
            // Should never happen.
            throw new DefaultMapping2();
        }

        int i = idx;
        for (; step < 0 ? i + step >= 0 : i + step < sortedData.length; i += step) {
            if (isBetween(startValue,
                                  sortedData[i].getY(),
                                  sortedData[i + step].getY())) {
                return step < 0 ?
                        new DataPoint[] {
                        sortedData[i + step],
                        sortedData[i]
                } :
                        new DataPoint[] {
                        sortedData[i],
                        sortedData[i + step]
                };
            }
        }

        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (DataPoint point2 : sortedData) {
            min = Math.min(min, point2.getY());
            max = Math.max(max, point2.getY());
        }
        throw new NumberTriple(startValue, min, max);
    }

    /**
     * @return the index in the points array that corresponds to the maximum.
     */
    private int indexOfMaximum(DataPoint[] points) {
        int max = 0;
        for (int i = 1; i < points.length; i += 1) {
            if (points[i].getY() > points[max].getY()) {
                max = i;
            }
        }
        return max;
    }

    /**
     * @return the index in the array that correspond to the minimum.
     */
    private int indexOfMinimum(DataPoint[] points) {
        int min = 0;
        for (int i = 1; i < points.length; i += 1) {
            if (points[i].getY() < points[min].getY()) {
                min = i;
            }
        }
        return min;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}
