package unnamed;

public final class NegateFunction extends ArrayFunction {
    public static final Selector2 INSTANCE = new NegateFunction();
    
    public DataStream negate(int rowIndex, int columnIndex, DataStream operand) {
        double result;
        try {
            DataStream single = ValueWriter.applyAt(operand, rowIndex, columnIndex);
            result = ValueWriter.evaluate(single);
        } catch (ComputeException ex) {
            return ex.getValue();
        }

        if (result == 0.0D) {
            return DoubleValue2.ZERO;
        } else {
            return new DoubleValue2(-result);
        }
    }

    private NegateFunction() {
    }
}
