/*
 * The template of a formula function that takes exactly two arguments. Any other count gets
 * VALUE_INVALID, and otherwise both arguments go to evaluateBinary with the row and column.
 */
package unnamed;

/**
 * A formula function of two arguments.
 */
public abstract class VectorFunction implements Selector2 {

    public final DataStream select(DataStream[] args, int row, int column) {
        if (args.length != 2) {
            return ErrorValue.VALUE_INVALID;
        }
        return evaluateBinary(row, column, args[0], args[1]);
    }

    public abstract DataStream evaluateBinary(int row, int column, DataStream arg0, DataStream arg1);
}
