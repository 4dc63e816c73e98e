/*
 * Adapts a no-argument function to Selector2: any argument at all yields VALUE_INVALID, and
 * otherwise create computes the cell's value.
 */
package unnamed;

/**
 * A formula function of no arguments.
 */
public abstract class Factory implements Selector2 {

    public abstract DataStream create(int row, int col);

    public DataStream select(DataStream[] args, int row, int col) {
        if (args.length != 0) {
            return ErrorValue.VALUE_INVALID;
        }
        return create(row, col);
    }
}
