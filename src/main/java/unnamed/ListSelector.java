/*
 * Counts the arguments that are ValueSource4 instances, ignoring row and column, and wraps the
 * count as a DoubleValue2; an empty array gives 0.
 */
package unnamed;

/**
 * Counts the arguments that are numbers.
 */
public class ListSelector implements Selector2 {

    public DataStream select(DataStream[] args, int row, int column) {
        int count = 0;
        for (DataStream arg : args) {
            if (arg instanceof ValueSource4) {
                count++;
            }
        }
        return new DoubleValue2(count);
    }
}
