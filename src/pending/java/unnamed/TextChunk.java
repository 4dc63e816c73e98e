package unnamed;

public final class TextChunk extends RecordBase
{
    private String text;
    private boolean unicode;
    public static final short TYPE = 519;
    
    public TextChunk() {
    }
    
    public void setText( final String text ) {
        this.text = text;
        this.unicode = TextUtil.needsUnicode( text );
    }
    
    public String getText( ) {
        return this.text;
    }
    
    @Override
    public short getTypeCode( ) {
        return 519;
    }
    
    @Override
    public String toString( ) {
        final StringBuffer buffer = new StringBuffer( );
        buffer.append( DoubleTriple.decodeString( "" ) );
        buffer.append( LabelDecoder.decode( (Object)"" ) ).append( this.text ).append( "\n" );
        buffer.append( DoubleTriple.decodeString( "" ) );
        return buffer.toString( );
    }
    
    @Override
    public void serialize( final RecordOutput writer ) {
        writer.writeLength( this.text.length( ) );
        writer.writeText( this.text );
    }
    
    public TextChunk( final RecordInput in ) {
        final int len = in.readLength( );
        this.unicode = ( in.readFlag( ) != 0 );
        if ( this.unicode ) {
            this.text = in.readUnicodeText( len );
        }
        else {
            this.text = in.readPlainText( len );
        }
    }
    
    @Override
    public Object clone( ) {
        final TextChunk retValue = new TextChunk( );
        retValue.unicode = this.unicode;
        retValue.text = this.text;
        return retValue;
    }
}
