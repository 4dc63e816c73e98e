/*
 * Supplies five shared Encoding constants, each built from a decoded name and a decoded message,
 * and maps a given name to one of them.
 */
package unnamed;


public class Encoding extends BaseType {

    public static final Encoding
    DEFAULT = new Encoding( ByteFilter.decode( "" ), CompoundReader.I( "" ) ),
    THIRD = new Encoding( ByteFilter.decode( "" ), CompoundReader.I( "" ) ),
    FOURTH = new Encoding( ByteFilter.decode( "" ), CompoundReader.I( "" ) ),
    FIFTH = new Encoding( ByteFilter.decode( "" ), CompoundReader.I( "" ) ),
    ALTERNATE= new Encoding( ByteFilter.decode( "" ), CompoundReader.I( "" ) );

    /**
     * Tests the name against the constants in a fixed order using sameTrimmed and returns the
     * first match. With no match it builds a new Encoding from the name as given, so the result is
     * never null.
     */
    public static Encoding trimOrNull( String e ) {
        if ( sameTrimmed( e, ByteFilter.decode( "" ) ) )
            return DEFAULT ;
        if ( sameTrimmed( e, CompoundReader.I( "" ) ) )
            return ALTERNATE ;
        if ( sameTrimmed( e, ByteFilter.decode( "" ) ) )
            return THIRD ;
        if ( sameTrimmed( e, CompoundReader.I( "" ) ) )
            return FOURTH ;
        if ( sameTrimmed( e, ByteFilter.decode( "" ) ) )
            return FIFTH ;
        
        return new Encoding( e, CompoundReader.I( "" ) );

    }

    private Encoding( String[] text, String error ) {
        super( text, error );
    }

    private Encoding ( String text, String error ) {
        super( text, error );
    }
}
