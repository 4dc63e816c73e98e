package unnamed;

public class DecodingException extends RuntimeException
{
    public DecodingException( final String message ) {
        super( message );
    }
    
    public DecodingException( final String message, final Throwable cause ) {
        super( message, cause );
    }
    
    public DecodingException( final Throwable cause ) {
        super( cause );
    }
    
    /**
     * input must be a String: any other type fails with ClassCastException, and null fails with
     * NullPointerException at length(). Because XOR is its own inverse, applying decode twice
     * gives back the input.
     */
    public static String decode( Object input ) {
        int unusedKey = ( 3 ^ 5 ) << 3 ^ 2;
        final String text = (String)input;
        input = text;
        final int length = text.length( );
        final char[] chars = new char[length];
        final int secondKey = ( 2 ^ 5 ) << 4 ^ 3;
        int index;
        // Going from the last index toward the front, characters take firstKey, secondKey,
        // firstKey and so on. For length 3, positions 2 and 0 take firstKey and position 1 takes
        // secondKey, so the key at a position depends on its distance from the end.
        int next = index = length - 1;
        final int firstKey = 4 << 3 ^ 4;
        // walks backwards, alternating the two keys
        for ( ; next >= 0; next = index ) {
            final int pos = index;
            final char c = ( (String)input ).charAt( pos );
            index--;
            chars[pos] = (char)( c ^ firstKey );
            // For an odd length this break ends the loop after position 0 is written with
            // firstKey.
            if ( index < 0 ) {
                break;
            }
            final int otherPos = index;
            index--;
            chars[otherPos] = (char)( ( (String)input ).charAt( otherPos ) ^ secondKey );
        }
        return new String( chars );
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String I(Object s) {
        // Casts only, so a non-String argument throws ClassCastException.
        return (String) s;
    }
}
