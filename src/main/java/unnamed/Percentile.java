/*
 * Computes the p-th percentile of a range using the position p * (n + 1) / 100, with linear
 * interpolation between the two neighbouring order statistics. Order statistics come from a
 * quickselect that records each pivot's final index in an implicit binary tree of 1023 slots, so
 * repeated queries on the same stored array skip partitions already done. setData installs a fresh
 * cache for the stored data, while any other array is copied and given a throwaway cache. The
 * default percentile is 50, and every entry point rejects p outside (0, 100].
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class Percentile extends StatisticBase implements Serializable {
    private static final long serialVersionUID = -8091216485095130416L;
    private static final int DEFAULT_CAPACITY = 10;
    private double percentile = 0.0;
    private int[] cache;
    private static final int LINEAR_SEARCH_LIMIT = 15;

    public double evaluateRange(double[] values, int begin, int length, double p) {
        isValidRange(values, begin, length);
        // Accepts p in (0, 100]; values at or below 0 or above 100 fall through to the exception.
        if (!(p > 100.0) && !(p <= 0.0)) {
            if (length == 0) {
                return Double.NaN;
            }
            if (length == 1) {
                return values[begin];
            }
            double n = length;
            // Example: length 4 and p = 50 give pos 2.5, ipos 2, frac 0.5, so the result lies
            // midway between the 2nd and 3rd smallest values (selected indices 1 and 2).
            double pos = p * (n + 1.0) / 100.0;
            double fl = MathUtils.floor(pos);
            int ipos = (int) fl;
            double frac = pos - fl;
            double[] work;
            int[] localCache;
            // The stored array is partitioned in place and reuses its cache, so it ends up
            // reordered; any other array is copied first, leaving the caller's array untouched.
            if (values == getData()) {
                work = getData();
                localCache = cache;
            } else {
                work = new double[length];
                System.arraycopy(values, begin, work, 0, length);
                // 1023 = 2^10 - 1 slots hold the first ten levels of the pivot tree.
                localCache = new int[1023];
                Arrays.fill(localCache, -1);
            }
            // Positions below 1 clamp to the smallest value, e.g. p = 10 with length 4 gives pos
            // 0.5; positions at or past n clamp to the largest, e.g. p = 100 gives pos 5.
            if (pos < 1.0) {
                return selectCached(work, localCache, 0);
            }
            if (pos >= n) {
                return selectCached(work, localCache, length - 1);
            }
            double lower = selectCached(work, localCache, ipos - 1);
            double upper = selectCached(work, localCache, ipos);
            return lower + frac * (upper - lower);
        }
        throw ExceptionFactory.create(ErrorMessages2.PERCENTILE_OUT_OF_RANGE, p);
    }

    @Override
    public Percentile copy() {
        Percentile copy = new Percentile();
        copyInto(this, copy);
        return copy;
    }

    public double evaluate(double[] values, double p) {
        isValidRange(values, 0, 0);
        return evaluateRange(values, 0, values.length, p);
    }

    @Override
    public void setData(double[] values, int begin, int length) {
        if (values == null) {
            cache = null;
        } else {
            // -1 marks a slot with no known pivot, so new data never reuses pivot indices from the
            // old data.
            cache = new int[1023];
            Arrays.fill(cache, -1);
        }
        super.setData(values, begin, length);
    }

    public double evaluateStored(double p) {
        return evaluate(getData(), p);
    }

    public Percentile() {
        this(50.0);
    }

    public Percentile(Percentile source) {
        super();
        copyInto(source, this);
    }

    @Override
    public void setData(double[] values) {
        if (values == null) {
            cache = null;
        } else {
            cache = new int[1023];
            Arrays.fill(cache, -1);
        }
        super.setData(values);
    }

    // Quickselect whose pivot positions are cached as an implicit binary tree;
    // short ranges are finished with an insertion sort.
    private double selectCached(double[] values, int[] localCache, int index) {
        // ci is the current node of the pivot tree: its left child is 2ci+1 and its right child is
        // 2ci+2. Once ci reaches the cache length, Math.min pins it there and the ci < length
        // checks treat every deeper node as uncached.
        int lo = 0;
        int hi = values.length;
        int ci = 0;
        // Ranges of 15 elements or fewer are finished by insertion sort instead of further
        // partitions.
        while (hi - lo > LINEAR_SEARCH_LIMIT) {
            int pivot;
            // A cached pivot is used only for the node it was recorded at, because the array still
            // holds the order that earlier partition left there.
            if (ci < localCache.length && localCache[ci] >= 0) {
                pivot = localCache[ci];
            } else {
                pivot = partition(values, lo, hi, medianOfThree(values, lo, hi));
                if (ci < localCache.length) {
                    localCache[ci] = pivot;
                }
            }
            // partition leaves the pivot at its final sorted index, so a match is the answer.
            if (index == pivot) {
                return values[index];
            }
            if (index < pivot) {
                hi = pivot;
                ci = Math.min(2 * ci + 1, localCache.length);
                continue;
            }
            lo = pivot + 1;
            ci = Math.min(2 * ci + 2, localCache.length);
        }
        // After sorting [lo, hi), values[index] is the required order statistic, since index
        // always stays inside the narrowed range.
        insertionSort(values, lo, hi);
        return values[index];
    }

    public Percentile(double p) {
        super();
        setPercentile(p);
        // The cache stays null until setData stores an array.
        cache = null;
    }

    /**
     * Sorts values[begin, end) in place; end is exclusive.
     */
    private void insertionSort(double[] values, int begin, int end) {
        for (int i = begin + 1; i < end; i++) {
            double key = values[i];
            int j;
            for (j = i - 1; j >= begin && key < values[j]; j--) {
                values[j + 1] = values[j];
            }
            values[j + 1] = key;
        }
    }

    public void setPercentile(double p) {
        if (p <= 0.0 || p > 100.0) {
            throw ExceptionFactory.create(ErrorMessages2.PERCENTILE_OUT_OF_RANGE, p);
        }
        percentile = p;
    }

    /**
     * Returns the index of the median of the first, middle and last values of [begin, end); e.g.
     * 3, 9, 5 returns the last index because 5 lies between 3 and 9.
     */
    public int medianOfThree(double[] values, int begin, int end) {
        int last = end - 1;
        int middle = begin + (last - begin) / 2;
        double vFirst = values[begin];
        double vMiddle = values[middle];
        double vLast = values[last];
        if (vFirst < vMiddle) {
            if (vMiddle < vLast) {
                return middle;
            }
            return vFirst < vLast ? last : begin;
        }
        if (vFirst < vLast) {
            return begin;
        }
        return vMiddle < vLast ? last : middle;
    }

    public static void copyInto(Percentile source, Percentile target) {
        // setData gives the target its own cache when the data is non-null, and the source's
        // entries are then copied into it, so the target starts with the same known pivots.
        target.setData(source.getData());
        if (source.cache != null) {
            System.arraycopy(source.cache, 0, target.cache, 0, source.cache.length);
        }
        target.percentile = source.percentile;
    }

    @Override
    public double evaluate(double[] values, int begin, int length) {
        return evaluateRange(values, begin, length, percentile);
    }

    /**
     * Moves the pivot to begin, swaps out-of-place pairs until the scans meet, then puts the pivot
     * at the meeting point and returns that index: everything left of it is <= the pivot and
     * everything right of it is >= the pivot.
     */
    private int partition(double[] values, int begin, int end, int pivotIndex) {
        double pivotValue = values[pivotIndex];
        values[pivotIndex] = values[begin];
        int i = begin + 1;
        int j = end - 1;
        while (i < j) {
            for (; i < j && values[j] >= pivotValue; j--) {
            }
            for (; i < j && values[i] <= pivotValue; i++) {
            }
            if (i < j) {
                double tmp = values[i];
                values[i++] = values[j];
                values[j--] = tmp;
            }
        }
        // Steps back when the scan ran past the end or stopped on a larger element, so the value
        // swapped into begin is never larger than the pivot.
        if (i >= end || values[i] > pivotValue) {
            i--;
        }
        values[begin] = values[i];
        values[i] = pivotValue;
        return i;
    }

    public double getPercentile() {
        return percentile;
    }
}
