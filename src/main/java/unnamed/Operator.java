/*
 * A Selector2 whose evaluate maps a position, a time and three argument streams to one stream.
 */
package unnamed;

/**
 * An operator taking a position, a time and three arguments
 */
public interface Operator extends Selector2 {
    DataStream evaluate(int position, int time, DataStream arg0, DataStream arg1, DataStream arg2);
}
