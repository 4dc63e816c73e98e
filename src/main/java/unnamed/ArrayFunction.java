/*
 * Adapts one-operand evaluation to select: it checks that exactly one operand came in and forwards
 * it, with the cell position, to evaluateSingle.
 */
package unnamed;

public abstract class ArrayFunction implements Selector2
{
    public final DataStream select( final DataStream[] operands, final int currentCellRow, final int currentCellColumn ) {
        // Any other count, including zero, returns the invalid-value error without calling the
        // subclass.
        if ( operands.length != 1 ) {
            return ErrorValue.VALUE_INVALID;
        }
        return this.evaluateSingle( currentCellRow, currentCellColumn, operands[0] );
    }

    public abstract DataStream evaluateSingle( int row, int column, DataStream operand );
}
