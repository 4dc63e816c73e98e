package unnamed;

public final class StandardFactory extends FunctionBase2 {
    public DataStream create(int columnIndex, int columnType) {
        return BooleanValue.FALSE;
    }
}
