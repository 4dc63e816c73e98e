package unnamed;

/**
 * An operator taking a position, a time and four arguments
 */
public interface SixArgOperator extends Selector2 {
    DataStream evaluate(int pointIndex, int row, 
    		DataStream source, DataStream table, DataStream noiseTable, DataStream silenceTable);
}
