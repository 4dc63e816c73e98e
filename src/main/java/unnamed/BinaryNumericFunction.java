/*
 * Turns a two-number computation into a cell evaluation. Both operands are resolved at the cell
 * position and converted to doubles, then passed to compute, and the result is checked and
 * wrapped. A ComputeException from any of these steps becomes the error value it carries.
 */
package unnamed;

public abstract class BinaryNumericFunction extends VectorFunction
{
    public abstract double compute( final double p0, final double p1 ) throws ComputeException;
    
    @Override
    public DataStream evaluateBinary( final int rowIdx, final int colIdx, final DataStream op0, final DataStream op1 ) {
        try {
            final double x = Messages.asDouble( Messages.operand( op0, rowIdx, colIdx ) );
            final double y = Messages.asDouble( Messages.operand( op1, rowIdx, colIdx ) );
            final double result = this.compute( x, y );
            // The check runs before wrapping, so a ComputeException thrown here also ends in the
            // catch below.
            Messages.checkValue( result );
            return new DoubleValue2( result );
        }
        catch ( final ComputeException e ) {
            return e.getErrorValue( );
        }
    }
}
