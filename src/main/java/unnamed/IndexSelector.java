/*
 * Returns, as a number, how many arguments are anything other than KindNone.NONE; row and column
 * are ignored.
 */
package unnamed;

/**
 * Counts the arguments that are not blank.
 */
public class IndexSelector implements Selector2 {

    public DataStream select(DataStream[] args, int row, int column) {
        int count = 0;
        for (DataStream arg : args) {
            // Compared by identity, so only that exact instance counts as blank; an empty argument
            // array yields 0.
            if (arg != KindNone.NONE) {
                count++;
            }
        }
        return new DoubleValue2(count);
    }
}
