package unnamed;

public abstract class FunctionBase2 implements Operation {
    public final DataStream invoke(DataStream[] args, int rowIndex, int columnIndex) {
        if (args.length == 0)
            return invoke(rowIndex, columnIndex);
        return ErrorValue.ERROR;
    }
}
