/*
 * Base for filters that turn one operand into a boolean value. A subclass supplies matches.
 * evaluateSingle resolves the argument at the given row and column and wraps the result of
 * matches. The static strategy selectors are built once, in the static block, when the class is
 * initialised.
 */
package unnamed;

/**
 * 抽象滤镜类，定义一个核心抽象方法。
 */

public abstract class FilterOperator extends ArrayFunction {
    public static final Selector2 STRATEGY_DOUBLE;
    public static final Selector2 STRATEGY_FLOAT;
    public static final Selector2 STRATEGY_NULL;
    public static final Selector2 STRATEGY_BOOL;
    public static final Selector2 STRATEGY_LONG;
    public static final Selector2 STRATEGY_INT;
    public static final Selector2 STRATEGY_CHAR;
    public static final Selector2 DEFAULT_STRATEGY = new DefaultSelector();

    public abstract boolean matches(DataStream value);

    /**
     * 先解析参数，再交给 matches 判断；解析出错时改用异常携带的值
     * @return 判断结果对应的布尔值
     */
    public DataStream evaluateSingle(int row, int column, DataStream argument) {
        DataStream value;

        // A failed resolution does not propagate. Its error value is handed to matches instead, so
        // subclasses can test for error values.
        try {
            value = Messages.operand(argument, row, column);
        } catch (ComputeException e) {
            value = e.getErrorValue();
        }

        return BooleanValue.valueOf(this.matches(value));
    }

    static {
        STRATEGY_INT = new IntSelector();
        STRATEGY_NULL = new KindNoneFilter();
        STRATEGY_DOUBLE = new DoubleValueMatcher();
        STRATEGY_CHAR = new LkOnlyFilter();
        STRATEGY_LONG = new LongSelector();
        STRATEGY_BOOL = new ClassFilter();
        STRATEGY_FLOAT = new FloatSelector();
    }
}
