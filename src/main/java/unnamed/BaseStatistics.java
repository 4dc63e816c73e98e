/*
 * Stores doubles in a growable array, optionally as a sliding window that drops the oldest value
 * when full. It computes the mean itself and hands any other Statistic the held range. The window
 * size and the count of held values are tracked separately: resize trims to the newest values,
 * addValue shifts out the oldest, and clear only resets the count.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Keeps the values added, or only the latest ones when a window size is set (-1: no window),
 * and computes statistics over them.
 */
public class BaseStatistics implements Serializable {
    private static final long serialVersionUID = 1L;

    private int windowSize = -1;
    private double[] values = new double[16];
    private int size;

    public BaseStatistics() {
    }

    public BaseStatistics(int windowSize) {
        resize(windowSize);
    }

    public void addValue(double v) {
        // Window full: shift every value left by one to drop the oldest, e.g. window 3 holding 1,
        // 2, 3 plus 4 gives 2, 3, 4.
        if (windowSize == size) {
            if (size == 0) {
                return;
            }
            System.arraycopy(values, 1, values, 0, size - 1);
            size--;
        } else if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = v;
    }

    public void clear() {
        // Only the count resets; old values stay in the array until later adds overwrite them.
        size = 0;
    }

    /** The window size, -1 when every value is kept. */
    public int count() {
        return windowSize;
    }

    /** The number of values held. */
    public long total() {
        return size;
    }

    /**
     * Indexes run from the oldest held value (0) to the newest (size − 1).
     */
    public double valueAt(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return values[index];
    }

    public double[] toArray() {
        return Arrays.copyOf(values, size);
    }

    public double mean() {
        double sum = 0;
        for (int i = 0; i < size; i++) {
            sum += values[i];
        }
        // Empty gives NaN instead of dividing by zero.
        return size == 0 ? Double.NaN : sum / size;
    }

    public double evaluate(Statistic statistic) {
        // The statistic receives the whole backing array but is told to use only the first size
        // entries.
        return statistic.evaluate(values, 0, size);
    }

    /** Sets the window size; the oldest values beyond it are dropped. */
    public void resize(int newSize) {
        // Accepts -1 (unbounded) or any positive size; 0 and other negatives throw.
        if (newSize < 1 && newSize != -1) {
            throw new IllegalArgumentException(String.valueOf(newSize));
        }
        windowSize = newSize;
        if (newSize != -1 && size > newSize) {
            // Keeps the newest newSize values, e.g. 1..5 resized to 2 leaves 4, 5.
            System.arraycopy(values, size - newSize, values, 0, newSize);
            size = newSize;
        }
    }

    public BaseStatistics copy() {
        BaseStatistics result = new BaseStatistics();
        copyState(this, result);
        return result;
    }

    public static void copyState(BaseStatistics source, BaseStatistics target) {
        target.windowSize = source.windowSize;
        // The array is cloned, so the copy and the source never share storage.
        target.values = source.values.clone();
        target.size = source.size;
    }
}
