/*
 * A record of type 4147 with no body: it writes nothing, reports size 0, ignores the input it is
 * built from, and clones to a fresh empty instance.
 */
package unnamed;

public final class EmptyChunk extends BaseRecord2
{
    public static final short TYPE = 4147;
    
    @Override
    public String toString( ) {
        final StringBuffer buffer = new StringBuffer( );
        buffer.append( RandomPicker.decodeText( "" ) );
        buffer.append( ParseFailure.get( (Object)"" ) );
        return buffer.toString( );
    }
    
    @Override
    public void write( final DataWriter out ) {
    }
    
    @Override
    public int getSize( ) {
        return 0;
    }
    
    /**
     * The input is never read, so the stream position stays where the caller left it.
     */
    public EmptyChunk( final DataInput in ) {
    }
    
    public EmptyChunk( ) {
    }
    
    @Override
    public short getType( ) {
        // Returns the same number as TYPE; keep the two in step.
        return 4147;
    }
    
    @Override
    public Object clone( ) {
        final EmptyChunk retValue = new EmptyChunk( );
        return retValue;
    }
}
