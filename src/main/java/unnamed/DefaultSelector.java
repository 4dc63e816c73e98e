/*
 * Gives TRUE when the single argument is a DataSink or a SizedValue, else FALSE; any other
 * argument count yields VALUE_INVALID.
 */
package unnamed;

/**
 * Whether the one argument is a reference to a cell or an area.
 */
public final class DefaultSelector implements Selector2 {

    public DataStream select(DataStream[] args, int row, int column) {
        if (args.length != 1) {
            return ErrorValue.VALUE_INVALID;
        }
        return BooleanValue.valueOf(args[0] instanceof DataSink || args[0] instanceof SizedValue);
    }
}
