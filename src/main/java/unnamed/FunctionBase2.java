/*
 * Adapts a zero-argument function to the Selector2 interface by forwarding row and column only
 * when no arguments are given.
 */
package unnamed;

public abstract class FunctionBase2 implements Selector2 {
    public final DataStream select(DataStream[] args, int rowIndex, int columnIndex) {
        // Any argument at all makes select return ErrorValue.VALUE_INVALID without calling invoke.
        if (args.length == 0)
            return invoke(rowIndex, columnIndex);
        return ErrorValue.VALUE_INVALID;
    }

    public abstract DataStream invoke(int rowIndex, int columnIndex);
}
