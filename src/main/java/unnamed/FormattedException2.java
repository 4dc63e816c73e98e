/*
 * Exception built from a message and format arguments, with an optional cause. The String-message
 * constructors wrap the text in a TextValue2 and chain to the LocalizedText constructors, so both
 * forms reach the same LocalizedException2 constructors.
 */
package unnamed;

import java.io.Serializable;

public class   FormattedException2
        extends     LocalizedException2
        implements  Serializable
{
    private static final long serialVersionUID7 = 5261476508226103366L;

    public FormattedException2( Throwable source , LocalizedText message , Object ... args ) {
        super( source , message , args );
    }

    public FormattedException2( LocalizedText message , Object ... args ) {
        super( message , args );
    }

    public FormattedException2() {
        super();
    }

    public FormattedException2( Throwable source ) {
        super( source );
    }

    /**
     * Same as the LocalizedText form once the String has been wrapped.
     */
    public FormattedException2( Throwable source , String message , Object ... args ) {
        this( source , new TextValue2(message) , args );
    }

    public FormattedException2( String message , Object ... args ) {
        this( new TextValue2(message) , args );
    }

} // class FormattedException2
