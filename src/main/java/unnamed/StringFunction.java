/*
 * select is final and dispatches on the argument count. One or two arguments reach the matching
 * evaluate; any other count, zero included, yields ErrorValue.VALUE_INVALID without calling a
 * subclass.
 */
package unnamed;

/**
 * A formula function of one or two arguments.
 */
public abstract class StringFunction implements Selector2 {

    public final DataStream select(DataStream[] args, int row, int column) {
        if (args.length == 1) {
            return evaluate(row, column, args[0]);
        }
        if (args.length == 2) {
            return evaluate(row, column, args[0], args[1]);
        }
        return ErrorValue.VALUE_INVALID;
    }

    public abstract DataStream evaluate(int row, int column, DataStream arg0);

    public abstract DataStream evaluate(int row, int column, DataStream arg0, DataStream arg1);
}
