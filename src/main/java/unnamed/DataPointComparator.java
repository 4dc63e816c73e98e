/*
 * Compares field by field with Double.compare, so NaN sorts after every number and -0.0 before
 * 0.0. Nulls are accepted, sort first, and two nulls are equal.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the points of a PeakFinder by x, then y, then weight.
 */
public class DataPointComparator implements Comparator<DataPoint> {
    final PeakFinder owner;

    public DataPointComparator(PeakFinder owner) {
        this.owner = owner;
    }

    public int compare(DataPoint p1, DataPoint p2) {
        if (p1 == null && p2 == null) {
            return 0;
        }
        if (p1 == null) {
            return -1;
        }
        if (p2 == null) {
            return 1;
        }
        int c = Double.compare(p1.getX(), p2.getX());
        if (c == 0) {
            c = Double.compare(p1.getY(), p2.getY());
        }
        if (c == 0) {
            c = Double.compare(p1.getWeight(), p2.getWeight());
        }
        return c;
    }
}
