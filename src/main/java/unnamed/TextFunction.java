/*
 * Checks that exactly three arguments were passed and hands them, with the evaluating cell's row
 * and column, to evaluate. Any other count yields VALUE_INVALID.
 */
package unnamed;

/**
 * A formula function of three arguments.
 */
public abstract class TextFunction implements Selector2 {

    /**
     * Declared final, so subclasses cannot skip the argument count check.
     */
    public final DataStream select(DataStream[] args, int row, int column) {
        if (args.length != 3) {
            return ErrorValue.VALUE_INVALID;
        }
        return evaluate(row, column, args[0], args[1], args[2]);
    }

    public abstract DataStream evaluate(int row, int column, DataStream arg0, DataStream arg1, DataStream arg2);
}
