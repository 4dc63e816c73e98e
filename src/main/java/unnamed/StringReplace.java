/*
 * Evaluates string replacement. The three-operand form replaces every occurrence of a search
 * string, and the four-operand form replaces only the occurrence at a given 1-based position.
 * OperandEvaluator turns the operands into strings or an int, and a ComputeException from any of
 * them is returned as its error value instead of propagating.
 */
package unnamed;

/**
 * String Replace operators.
 */
public final class StringReplace extends ArgDispatchOperator {

    public StringReplace() {  }

    public DataStream evaluate( int funcS0, int begin0, DataStream expr, DataStream value,
            DataStream target ) {
        
        try {
            String a = OperandEvaluator.evaluateString( expr, funcS0, begin0 );
            String b = OperandEvaluator.evaluateString( value, funcS0, begin0 );
            String c = OperandEvaluator.evaluateString( target, funcS0, begin0 );

            return new StringValue( replaceAllStrings( a, b, c ) );

        } catch (ComputeException ex) {
            return ex.getErrorValue();
        }
    }

    public DataStream evaluate( int funcS0, int begin0, DataStream expr, DataStream value,
            DataStream target, DataStream getValue ) {
        
        try {
            String a = OperandEvaluator.evaluateString( expr, funcS0, begin0 );
            String b = OperandEvaluator.evaluateString( value, funcS0, begin0 );
            String c = OperandEvaluator.evaluateString( target, funcS0, begin0 );
            int d = OperandEvaluator.evaluateInt( getValue, funcS0, begin0 );
            // Positions below 1 give an invalid-value error, while positions past the last
            // occurrence leave the text unchanged.
            if ( d < 1 ) {
                return ErrorValue.VALUE_INVALID ;
            }

            return new StringValue( replaceNthString( a, b, c, d ) );

        } catch (ComputeException ex) {
            return ex.getErrorValue();
        }
    }

    private static String replaceAllStrings( String str, String value, String newValue ) {
        // An empty search string would match at every index without advancing, so the text is
        // returned unchanged.
        if ( value.length() < 1 ) {
            return str;
        }

        StringBuffer strBuilder = new StringBuffer();
        int i0 = 0;
        int i1 = -1;

        while ( true ) {
            // Search resumes after each replaced match, so matches do not overlap: replacing aa
            // with b in aaa gives ba.
            i1 = str.indexOf( value, i0 );
            if ( i1 < 0 ) {
                break;
            }

            strBuilder.append( str.substring( i0, i1 ) );
            strBuilder.append( newValue );
            i0 = i1 + value.length();
        }

        strBuilder.append( str.substring( i0 ) );

        return strBuilder.toString();
    }

    /**
     * @param getValue 1-based index.
     */
    private static String replaceNthString( String str, String value, String newValue,
            int getValue ) {
        
        if ( value.length() < 1 ) {
            return str;
        }

        int i0 = 0;
        int i1 = -1;
        int n0 = 0;
        while ( true ) {
            i1 = str.indexOf( value, i0 );
            if ( i1 < 0 ) {
                break;

            } else {
                n0++;
                if ( n0 == getValue ) {
                    // found it
                    StringBuffer strBuilder = new StringBuffer( str.length() + newValue.length() );
                    strBuilder.append( str.substring( 0, i1 ) );
                    strBuilder.append( newValue );
                    strBuilder.append( str.substring( i1 + value.length() ) );
                    return strBuilder.toString();

                } else {
                    // Counting also skips past each whole match, so with text abab, search ab,
                    // replacement x and position 2 the result is abx.
                    i0 = i1 + value.length();
                }
            }
        }

        return str;
    }

}
