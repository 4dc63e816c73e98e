/*
 * Converts text values to and from raw bytes.
 */
package unnamed;

public class TextValue3 extends AbstractDataType {
    
    public TextValue3(int descriptor, String typeName) {
        super( descriptor, 1, typeName );
    }

    @Override
    public byte[] encode ( Object input, int line ) throws WrappedException2 {
        if ( input instanceof byte[] )
            return (byte[]) input ;
        if ( input instanceof String )
            return ((String) input).getBytes();
        throw new WrappedException2( ChunkId.decodeText( "" ) + input );
    }
    
    @Override
    public Object readValue ( IfdEntry entry ) {
        // Decodes with the platform default charset as well.
        return new String( toBytes( entry ) );
    }
}
