/*
 * Formats a value by kind. Null appends nothing. A number with no fractional part uses the
 * whole-number format, any other number uses the decimal format, and anything that is not a number
 * uses the general format.
 */
package unnamed;

public final class NumberAwareFormatter extends ValueFormatter2
{
    public NumberAwareFormatter( final String pattern ) {
        super( pattern );
    }
    
    @Override
    public void formatTo( final StringBuffer out, final Object value ) {
        this.appendTo( out, value );
    }
    
    @Override
    public void appendTo( final StringBuffer result, final Object value ) {
        if ( value == null ) {
            return;
        }
        if ( value instanceof Number ) {
            final double d = ( (Number)value ).doubleValue();
            // The test runs on the double value: an Integer 3 or a Double 3.0 gives 0 and takes
            // the whole-number path, while 2.5 leaves 0.5. NaN and infinities give NaN here, so
            // they take the decimal path.
            if ( d % 1.0 == 0.0 ) {
                NumberFormats.wholeNumbers( ).appendTo( result, value );
            }
            else {
                NumberFormats.decimals( ).appendTo( result, value );
            }
        }
        else {
            BasicFormats.GENERAL.appendTo( result, value );
        }
    }
}
