package unnamed;

public final class EmptyChunk extends BaseRecord2
{
    public static final short TYPE = 4147;
    
    @Override
    public String toString( ) {
        final StringBuffer buffer = new StringBuffer( );
        buffer.append( RandomPicker.decodeText( "" ) );
        buffer.append( ParseFailure.decode( (Object)"" ) );
        return buffer.toString( );
    }
    
    @Override
    public void serialize( final DataWriter out ) {
    }
    
    @Override
    public int getDataSize( ) {
        return 0;
    }
    
    public EmptyChunk( final RecordInput in ) {
    }
    
    public EmptyChunk( ) {
    }
    
    @Override
    public short getTypeCode( ) {
        return 4147;
    }
    
    @Override
    public Object clone( ) {
        final EmptyChunk retValue = new EmptyChunk( );
        return retValue;
    }
}
