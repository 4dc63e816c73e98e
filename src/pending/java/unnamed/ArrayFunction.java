package unnamed;

public abstract class ArrayFunction implements FormulaFunction
{
    public final DataStream evaluate( final DataStream[] operands, final int currentCellRow, final int currentCellColumn ) {
        if ( operands.length != 1 ) {
            return ErrorValue.ARGUMENT_ERROR;
        }
        return this.evaluateSingle( currentCellRow, currentCellColumn, operands[0] );
    }
}
