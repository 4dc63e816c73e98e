/*
 * Orders VectorData by getValue, ascending when order is Bounds.MINIMIZE and descending for any
 * other order. Double.compare places NaN after every other value and 0.0 after -0.0.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator2 implements Comparator<VectorData> {

    public final PointOptimizer table;
    public final Bounds order;

    public int compare(VectorData left, VectorData right) {
        double leftValue = left.getValue();
        double rightValue = right.getValue();
        return order == Bounds.MINIMIZE ? Double.compare(leftValue, rightValue) : Double.compare(rightValue, leftValue);
    }

    public ValueComparator2(PointOptimizer table, Bounds order) {
        this.table = table;
        this.order = order;
    }
}
