/*
 * A record of type 519 holding one string and a flag saying whether it needs Unicode characters.
 * The DataInput constructor reads a 16-bit length, then a flag byte, then the characters in the
 * form the flag selects. setText recomputes the flag from new text, while write and getSize pass
 * the text to StringCodec.
 */
package unnamed;

public final class TextChunk extends BaseRecord2
{
    private String text;
    private boolean unicode;
    public static final short TYPE = 519;
    
    /**
     * text starts as null until setText is called, so toString prints null.
     */
    public TextChunk() {
    }
    
    public void setText( final String text ) {
        this.text = text;
        // Keeps unicode in step with the text. Only clone sets both fields another way, and it
        // copies them as a pair.
        this.unicode = StringCodec.needsUnicode( text );
    }
    
    public String getText( ) {
        return this.text;
    }
    
    @Override
    public short getType( ) {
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
    public void write( final DataWriter writer ) {
        StringCodec.writeString( writer, this.text );
    }

    @Override
    public int getSize( ) {
        return StringCodec.sizeOf( this.text );
    }
    
    public TextChunk( final DataInput in ) {
        // The read order is fixed: length, then flag, then characters, and len goes to whichever
        // reader the flag selects.
        final int len = in.readUShort( );
        // Any nonzero flag byte selects the Unicode reader.
        this.unicode = ( in.readByte( ) != 0 );
        if ( this.unicode ) {
            this.text = StringCodec.readUnicode( in, len );
        }
        else {
            this.text = StringCodec.readCompressed( in, len );
        }
    }
    
    @Override
    public Object clone( ) {
        // Copies both fields, so the clone's flag matches even though setText is bypassed. The
        // String is shared, which cannot cause trouble because String is immutable.
        final TextChunk retValue = new TextChunk( );
        retValue.unicode = this.unicode;
        retValue.text = this.text;
        return retValue;
    }
}
